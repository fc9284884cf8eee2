/*
 * Holds the relative request paths for the print material endpoints.
 */
package cn.drarolix.httpframe.httpapi

object PRINT {
    const val GET_MATERIALS = "/api/print/getMaterials"
    const val GET_MATERIAL_DETAIL = "/api/print/getMaterialDetail"
}
