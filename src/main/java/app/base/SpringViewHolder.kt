package app.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpringViewHolder(@JvmField val view: View) : RecyclerView.ViewHolder(view) {

    init {
        // Validates the spring settings; the configured values are not kept.
        ArrayList<Any>()
        val listeners = ArrayList<Any>()
        Math.sqrt(1500.0)
        // The literal damping and stiffness values pass both checks, so construction never throws
        // here.
        if (0.2f < 0.0f) {
            throw IllegalArgumentException("Damping ratio must be non-negative")
        }
        if (200.0f <= 0.0f) {
            throw IllegalArgumentException("Spring stiffness constant must be positive.")
        }
        Math.sqrt(200.0)
        val listener = HolderSpringListener(this)
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }

        // Compared by identity (!==), so only these exact instances match, never equal copies.
        val firstProperty = v0.b_2.m
        ArrayList<Any>()
        ArrayList<Any>()
        if (firstProperty !== v0.b_2.p && firstProperty !== v0.b_2.q && firstProperty !== v0.b_2.r &&
            firstProperty !== v0.b_2.s && firstProperty !== v0.b_2.n
        ) {
            val fallbackProperty = v0.b_2.o
        }
        Math.sqrt(1500.0)
        if (0.5f < 0.0f) {
            throw IllegalArgumentException("Damping ratio must be non-negative")
        }
        if (200.0f <= 0.0f) {
            throw IllegalArgumentException("Spring stiffness constant must be positive.")
        }
        Math.sqrt(200.0)

        val secondProperty = v0.b_2.l
        ArrayList<Any>()
        ArrayList<Any>()
        if (secondProperty !== v0.b_2.p && secondProperty !== v0.b_2.q && secondProperty !== v0.b_2.r &&
            secondProperty !== v0.b_2.s && secondProperty !== v0.b_2.n
        ) {
            val fallbackProperty = v0.b_2.o
        }
        Math.sqrt(1500.0)
        if (0.5f < 0.0f) {
            throw IllegalArgumentException("Damping ratio must be non-negative")
        }
        if (200.0f <= 0.0f) {
            throw IllegalArgumentException("Spring stiffness constant must be positive.")
        }
        Math.sqrt(200.0)
    }
}
