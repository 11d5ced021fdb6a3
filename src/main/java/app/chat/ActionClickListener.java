/*
 * Routes a view click to one of two actions chosen by the type code given at construction, casting
 * the two untyped slots to whatever that branch expects. Type 0 disables a message's action button
 * and runs an optional callback. Any other type shares a log file through a chooser launched from
 * the owning logs screen. The casts are unchecked, so each type must be paired with matching slot
 * contents or the click throws ClassCastException.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.databinding.TextMessageBinding;
import kotlin.jvm.functions.Function0;
import logs.LogFile;
import logs.LogsFragment;
import util.Strings;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * 0 selects the message-button branch; every other value falls through to the log-sharing
     * branch.
     */
    public final int type;
    public final Object first;
    public final Object second;

    public ActionClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MessageViewHolder messageViewHolder = (MessageViewHolder) this.first;
                Function0 function0 = (Function0) this.second;
                ((TextMessageBinding) messageViewHolder.binding).actionButton.setEnabled(false);
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            default:
                LogsFragment logsFragment = (LogsFragment) this.first;
                String path = ((LogFile) this.second).path;
                // A null context means the fragment is not attached, and the click then does
                // nothing at all.
                Context context = logsFragment.getContext();
                if (context != null) {
                    File file = new File(path);
                    // The authority is the package name with a fixed suffix appended;
                    // FileProvider.getUriForFile throws IllegalArgumentException if no provider is
                    // registered under that authority or the file lies outside its configured
                    // paths.
                    Uri uriForFile = FileProvider.getUriForFile(context, Strings.concat(context.getPackageName(), ".com.zipoapps.premiumhelper.share"), file);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    Intent createChooser = Intent.createChooser(intent, "Share Logs File");
                    // The check runs on the plain send intent rather than the chooser, so the
                    // toast appears only when no app accepts a text/plain stream.
                    if (intent.resolveActivity(context.getPackageManager()) != null) {
                        com.zipoapps.premiumhelper.b_2.O.getClass();
                        com.zipoapps.premiumhelper.b_2.a_2.a().f();
                        logsFragment.startActivity(createChooser);
                        return;
                    }
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(context, "No app available to handle this action", 0).show();
                    return;
                }
                return;
        }
    }
}
