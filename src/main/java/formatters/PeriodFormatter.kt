package formatters

import android.content.Context
import com.nortalio.chat.R

/** The word for a store billing period (ISO 8601, e.g. "P1W", "P1M", "P1Y"). */
object PeriodFormatter {
    fun formatPeriod(context: Context, period: String?): String = format(context, period)

    fun format(context: Context, period: String?): String = context.getString(
        when {
            period == null -> R.string.label_unknown
            period.endsWith("W") || period == "P7D" -> R.string.label_week
            period.endsWith("M") -> R.string.label_month
            period.endsWith("Y") -> R.string.label_yearly
            else -> R.string.label_lifetime
        }
    )

    /** The unit a price is given per, e.g. "P1M" → "month"; no period (none, or the word "month") counts as monthly. */
    fun periodUnit(context: Context, period: String?): String = format(context, period?.takeIf { it.startsWith("P") } ?: "P1M")
}

fun Context.periodUnit(period: String?): String = PeriodFormatter.periodUnit(this, period)

fun periodTitle(context: Context, period: String?): String = PeriodFormatter.format(context, period)

fun periodText(context: Context, period: String?): String = PeriodFormatter.format(context, period)
