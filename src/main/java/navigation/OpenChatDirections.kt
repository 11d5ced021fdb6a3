// Safe Args style directions for action_open_chat of res/xml/nav_graph.xml (no build step here generates them).
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.nortalio.chat.R
import com.nortalio.chat.domain.models.NewGirlModel

public data class OpenChatDirections(
  public val character: NewGirlModel,
  public val baseImageUrl: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_open_chat

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putParcelable("character", this.character as Parcelable)
      result.putString("baseImageUrl", this.baseImageUrl)
      return result
    }
}
