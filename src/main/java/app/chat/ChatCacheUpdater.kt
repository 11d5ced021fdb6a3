/*
 * Callable that starts the view model's API send for each data map, reusing the stored key,
 * callback and context.
 */
package app.chat

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

public class ChatCacheUpdater(
  private val key: String,
  private val viewModel: ChatViewModel,
  private val callback: (Any?) -> Unit,
  private val context: Context,
) : (Map<String, Any?>) -> Unit {
  override fun invoke(data: Map<String, Any?>) {
    // Runs in viewModelScope, so invoke returns before the send completes.
    viewModel.viewModelScope.launch {
      viewModel.sendMessageToApi(data, key, callback, context)
    }
  }
}
