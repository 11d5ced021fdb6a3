package helpers

import android.content.Context
import formatters.PeriodFormatter
import remoteconfig.FirebaseRemoteConfigHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/** The folder of this app's content on the image server. */
val buildVersion: String get() = FirebaseRemoteConfigHelper.getAppAIServerId()

fun Context.formatSubscriptionPeriod(period: String?): String = PeriodFormatter.format(this, period)

object AppUtils {
    fun logException(error: Throwable, tag: String) = logError(error, tag)

    fun logError(error: Throwable, tag: String) = logging.logError(error, tag)

    /** The price with `power` decimals, rounded by `mode`, e.g. 1234.5678 → "1,234.56" (DOWN, ",", "."). */
    fun roundPrice(price: BigDecimal, power: Int, mode: RoundingMode, group: String, decimal: String): String {
        val symbols = DecimalFormatSymbols().apply {
            groupingSeparator = group.first()
            decimalSeparator = decimal.first()
        }
        val format = DecimalFormat("#,##0." + "0".repeat(power), symbols)
        return format.format(price.setScale(power, mode))
    }
}

/** The dialog a paywall shows when it comes back while a purchase is still pending. */
object DialogHelper {
    fun show(fragment: androidx.fragment.app.Fragment, onCancel: () -> Unit) =
        dialogs.LoadingDialog.show(fragment.requireContext(), onCancel)
}

/** The folder of this app's content on the image server. */
fun contentFolder(): String = buildVersion

fun subscriptionPeriodText(context: Context, period: String?): String = PeriodFormatter.format(context, period)
