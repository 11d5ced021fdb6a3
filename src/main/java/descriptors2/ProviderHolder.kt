/*
 * Wraps one untyped delegate and casts it to whichever role a call needs. provide treats it as an
 * InstanceProvider, get as a FixedEntry, and launch as a CompositeLaunchStrategy, so a delegate of
 * the wrong type fails with ClassCastException at that call.
 */
package descriptors2

import android.content.Context
import app.premium2.ScreenType
import deps.Dependency
import inject.InstanceProvider
import launch.CompositeLaunchStrategy
import launch.DefaultLaunchStrategy
import launch.LaunchStrategy
import placement.PlacementLaunchStrategy
import placement.PromotionPlacement
import registry.Entry
import registry.FixedEntry
import registry.IndexedLookup

class ProviderHolder(var delegate:Any? = null) : InstanceProvider, IndexedLookup {

    companion object{
        /**
         * Puts the placement strategy first when a placement is given, and DefaultLaunchStrategy
         * always last; with null, the chain holds only the default.
         */
        fun createLaunchStrategy(premiumClosePromotionPlacement: PromotionPlacement?): CompositeLaunchStrategy {
            val launchStrategies: List<LaunchStrategy> = buildList {
                if (premiumClosePromotionPlacement != null) {
                    add(PlacementLaunchStrategy(premiumClosePromotionPlacement))
                }

                add(DefaultLaunchStrategy())
            }

            return CompositeLaunchStrategy(launchStrategies)
        }
    }

    override fun provide(): Dependency {
        var `object`: Dependency? = (delegate as InstanceProvider).provide() as Dependency?
        if (`object` == null) {
            // A null from the delegate becomes an exception here, because the return type is
            // non-null.
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return `object`
    }

    override operator fun get(package_: Int): Entry {
        // The index is ignored, so every index yields the same delegate.
        return delegate as FixedEntry
    }

    public fun launch(context : Context , premiumContext: String?) {
        val screenType = ScreenType.RELAUNCH
        val intent = (delegate as CompositeLaunchStrategy).createIntent(context, screenType , premiumContext)
        if (intent != null) {
            intent.putExtra("premium_screen_type" , screenType)
            context.startActivity(intent)
        } else {
            throw IllegalStateException ("Library strategy chain should never return null")
        }
    }
}
