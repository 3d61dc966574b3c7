/*
 * Two-way binding converter between a nullable Int and its text; unparsable text such as "12a"
 * becomes null.
 */
package app.binding4

import androidx.databinding.InverseMethod

object IntegerTextConverter {
  @JvmStatic
  @InverseMethod("textToInt")
  fun integerToText(integer: Int?): String? {
    return integer?.toString()
  }

  @JvmStatic
  fun textToInt(text: String?): Int? = text?.toIntOrNull()
}
