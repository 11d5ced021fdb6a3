/*
 * A click listener with two behaviours chosen by type. Type 0 disables the holder's button and
 * then invokes an optional callback, so a second tap cannot fire while the button stays disabled.
 * Any other type shares the file at the path in field b of a Zb.a_2. It builds a content URI
 * through FileProvider, wraps an ACTION_SEND intent in a chooser, and either starts the chooser or
 * shows a toast when no app can handle the intent.
 */
package app.chat.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import databinding.PremiumButtonBinding;
import text.StringConcat;

public final class ShareLogsClickListener implements View.OnClickListener {
    public final int type;
    public final Object first;
    public final Object second;

    public ShareLogsClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                {
                    RoundVideoViewHolder holder = (RoundVideoViewHolder) this.first;
                    Dd.a_2 callback = (Dd.a_2) this.second;
                    // This cast requires holder.binding to be a PremiumButtonBinding; nothing
                    // shown here re-enables the button.
                    PremiumButtonBinding binding = (PremiumButtonBinding) holder.binding;
                    binding.button.setEnabled(false);
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            default:
                {
                    Yb.c_2 fragment = (Yb.c_2) this.first;
                    String filePath = ((Zb.a_2) this.second).b;
                    Context context = fragment.getContext();
                    // getContext() is null once the fragment is detached, so the branch returns
                    // before building a URI or an intent.
                    if (context == null) return;

                    // Create the URI using FileProvider
                    final Uri contentUri = FileProvider.getUriForFile(
                            context,
                            StringConcat.concat(context.getPackageName(), ".com.zipoapps.premiumhelper.share"),
                            new File(filePath)
                    );

                    // Create share intent
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

                    // Wrap the share intent in a chooser
                    Intent chooser = Intent.createChooser(shareIntent, "Share Logs File");

                    // The check uses the bare ACTION_SEND intent, not the chooser. Only when an
                    // activity resolves is premiumhelper b_2.a_2.a().f() called before the chooser
                    // starts.
                    if (shareIntent.resolveActivity(context.getPackageManager()) != null) {
                        com.zipoapps.premiumhelper.b_2.a_2.a().f();
                        fragment.startActivity(chooser);
                    } else {
                        // Handle the case where no suitable app is found
                        Toast.makeText(context, "No app available to handle this action", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
        }
    }
}
