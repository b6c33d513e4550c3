/*
 * Extension shorthands that all forward to ViewTintUtils. Four names set a plain click, two set
 * the 500 ms safe click and two tint an image, so any behaviour change is made in ViewTintUtils
 * alone.
 */
package app.dispatch

import android.view.View
import android.widget.ImageView

/**
 * A later call replaces the view's earlier click listener.
 */
fun View.setOnClick(action: () -> Unit) = ViewTintUtils.setOnClick(this, action)

/** The same as [View.setOnClick], for callers that pass the view first. */
@JvmName("setOnClickOf")
fun setOnClick(view: View, action: () -> Unit) = ViewTintUtils.setOnClick(view, action)

fun View.setClickAction(action: () -> Unit) = ViewTintUtils.setOnClick(this, action)

/** Sets [action] as the click step of this view. */
fun View.step(action: () -> Unit) = ViewTintUtils.setOnClick(this, action)

fun View.setOnSafeClick(action: () -> Unit) = ViewTintUtils.setSafeClickListener(this, action)

fun View.setDebouncedClickListener(action: () -> Unit) = ViewTintUtils.setSafeClickListener(this, action)

fun ImageView.applyTint(color: Int) = ViewTintUtils.tint(this, color)

fun ImageView.setTint(color: Int) = ViewTintUtils.tint(this, color)
