/*
 * Carries only a cashback ticket's numeric id, marked for Gson.
 */
package com.velvalix.app.model

import com.google.gson.annotations.Expose as Exposed

data class CashbackTicket(@field:Exposed val id: Int)
