/*
 * Converts between java.util.Date or epoch milliseconds and ThreeTen backport LocalDate and
 * LocalDateTime values, each in the device's default time zone, so results shift with that zone.
 */
package com.velvalix.app.helper;

import java.util.Date;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class DateTimeHelper
{
  public static Date toDate(LocalDate date)
  {
    // Uses midnight at the start of the day; where that local time falls in a daylight-saving gap,
    // atZone moves it forward by the gap's length.
    return new Date(date.atTime(0, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
  }
  
  public static Date toDate(LocalDateTime dateTime)
  {
    return new Date(dateTime.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
  }
  
  public static LocalDate toLocalDate(long millis)
  {
    return toLocalDateTime(millis).toLocalDate();
  }
  
  public static LocalDate toLocalDate(Date date)
  {
    return toLocalDateTime(date).toLocalDate();
  }
  
  public static LocalDateTime toLocalDateTime(long millis)
  {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
  }
  
  public static LocalDateTime toLocalDateTime(Date date)
  {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(date.getTime()), ZoneId.systemDefault());
  }
}
