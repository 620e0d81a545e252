package expo.modules.measuretext

import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record

/**
 * StyleOptions describes what font, letter spacing, font size and weight should be used.
 * It also tells if the font size should adjust based on the accessibility settings.
 */
internal class StyleOptions : Record {
  /**
   * Every field is nullable and defaults to null, so omitted options stay null.
   */
  @Field
  val fontFamily: String? = null

  @Field
  val fontSize: Int? = null

  @Field
  val letterSpacing: Float? = null

  @Field
  val fontWeight: String? = null

  @Field
  val allowFontScaling: Boolean? = null
}
