/*
 * Stand-in for the knot point of the photo-filters library (not served here): one point of a
 * tone curve, both values 0..255.
 */
package app.curve

class CurvePoint(@JvmField val x: Int, @JvmField val y: Int)
