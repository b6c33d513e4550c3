/*
 * Holds a label plus red, green, blue and saturation floats, each mapped by Gson to a same-named
 * JSON key.
 */
package app.style

import com.google.gson.annotations.SerializedName

data class ColorStyle(
    @SerializedName("text")
    val text: String,
    @SerializedName("red")
    val red: Float,
    @SerializedName("green")
    val green: Float,
    @SerializedName("blue")
    val blue: Float,
    @SerializedName("saturation")
    val saturation: Float,
)
