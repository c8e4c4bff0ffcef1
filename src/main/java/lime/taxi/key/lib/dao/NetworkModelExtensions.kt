/*
 * Extension helpers on web API responses: an order's arrival time, and an error message that falls
 * back to a localized default.
 */
package lime.taxi.key.lib.dao

import app.res2.StringIds
import java.time.Duration
import java.util.Date
import lime.taxi.key.lib.ngui.ClientApplication
import lime.taxi.key.lib.ngui.orderprogress.OrderInfoArriveTime
import lime.taxi.taxiclient.webAPIv2.ParamRespOrderInfo
import lime.taxi.taxiclient.webAPIv2.ParamRespRegister
import lime.taxi.taxiclient.webAPIv2.ParamRespSucces

fun ParamRespOrderInfo.getArriveTime(): OrderInfoArriveTime {
   val pickupTime = pickupTime
   if (pickupTime != null) {
      // Counts the time left until pickup in whole minutes, rounded up, and gives 0 when pickup is
      // now or past; e.g. 5 min 30 s ahead gives 5, then 6.
      val duration = Duration.between(Date().toInstant(), pickupTime.toInstant())
      var minutes = 0L
      if (!duration.isNegative && !duration.isZero) {
         minutes = duration.toMinutes()
         // отбрасывает нацело
         if (!duration.minusMinutes(minutes).isZero) minutes++
         // если остались НЕ отброшенные МИЛИсекунды то округляем в большую сторону
      }

      // Under an hour is shown as minutes; 59 min 1 s rounds to 60 and becomes a date-time.
      return if (minutes < 60) OrderInfoArriveTime.TypeMinutes(minutes)
      else OrderInfoArriveTime.TypeDateTime(pickupTime)
   } else return OrderInfoArriveTime.TypeMinutes(autoinfo.waiting.toLong())
}

/**
 * A null or empty msg falls back to the default error string from the app resources.
 */
fun ParamRespSucces.getNotNullErrorMessage():String {
   return msg
         ?.takeIf { it.length > 0 } ?:
      ClientApplication.getInstance().resources.getString(StringIds.defaultErrorMessage)
}

fun ParamRespRegister.getNotNullErrorMessage():String {
   return msg
         ?.takeIf { it.length > 0 } ?:
      ClientApplication.getInstance().resources.getString(StringIds.defaultErrorMessage)
}
