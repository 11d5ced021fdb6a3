/*
 * Pairs a host with its config, and its nested Factory builds a new holder from both arguments on
 * each create call.
 */
package app.component

import app.config.Config

public class ComponentHolder(
    public val owner: Host,
    public val config: Config
) {

    public class Factory : ComponentFactory {
        override fun create(owner: Host, config: Config): ComponentHolder {
            return ComponentHolder(
                owner = owner,
                config = config
            )
        }
    }
}
