/*
 * Holds one URL test's state and its optional HTTP result for display.
 */
package com.lorrarex.lib.dns.ui

data class DnsTestItem(
    val id: Long,
    val url: String,
    val statusText: String,
    val httpCode: Int? = null,
    val error: String? = null,
    val durationMs: Long? = null,
    val isTesting: Boolean = false,
) {
  /**
   * For example, 120 gives "120 ms" and null gives "-".
   */
  fun durationText(): String = durationMs?.let { "${it} ms" } ?: "-"
}
