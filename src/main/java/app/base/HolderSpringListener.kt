package app.base

/**
 * The update listener a holder's spring set-up registers for its holder.
 */
class HolderSpringListener(@JvmField val holder: SpringViewHolder)
