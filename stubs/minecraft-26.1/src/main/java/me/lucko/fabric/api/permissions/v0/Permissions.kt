// Stand-in for fabric-permissions-api with no permissions provider installed: a check falls back to
// the source's permission level.
package me.lucko.fabric.api.permissions.v0

import net.minecraft.commands.SharedSuggestionProvider

object Permissions {
    @JvmStatic fun check(source: SharedSuggestionProvider, permission: String, defaultRequiredLevel: Int) = source.hasPermission(defaultRequiredLevel)
}
