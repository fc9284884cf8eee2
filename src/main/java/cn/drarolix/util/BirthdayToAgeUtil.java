/*
 * Turns a yyyy-MM-dd birthday string into an age text. The date is parsed and split into year,
 * month and day, which are held in static fields, then compared with today's calendar date. Each
 * call overwrites those shared fields before it reads them. A string that cannot be parsed gives
 * an empty string.
 */
package cn.drarolix.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BirthdayToAgeUtil {
    private static String birthday;
    private static String ageStr;
    private static int age;
    private static int year;
    private static int month;
    private static int day;

    public static String BirthdayToAge(String birth){
        birthday = birth;
        // Parsing first rejects bad input, so stringToInt below only runs on a string that parses.
        if (stringToDate(birthday,"yyyy-MM-dd") == null) {
            ageStr = "";
            return ageStr;
        }
        stringToInt(birthday,"yyyy-MM-dd");
        // 取得系统当前时间
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH)+1;
        int dayNow = cal.get(Calendar.DATE);
        Log.d("yearNow：",""+yearNow);
        Log.d("monthNow：",""+monthNow);
        Log.d("dayNow：",""+dayNow);

        // Example: a year difference of 24, with the birthday in month 5 day 20 and today in month
        // 5 day 10, gives nowMonth 0 and nowDay -10, so the age drops to 23.
        age = yearNow - year;//1.年份差
        int nowMonth=monthNow-month;//2.月份差
        int nowDay=dayNow-day;//3.天数差


        // A birth year equal to or after the current year gives 0, never a negative age, and skips
        // the month and day checks.
        if (age<=0){
            age=0;
            ageStr=String.valueOf(age)+"岁";

        }else {

            if(nowMonth<0){//生日月份未到，未满周岁
                age=age-1;
            }else if(nowMonth==0&&nowDay<0){//同月但生日日期未到，未满周岁
                age=age-1;
            }
            ageStr=String.valueOf(age)+"岁";
        }


        return ageStr;
    }




    /**
     * 将时间字符串按指定格式解析为Date，解析失败返回null
     */
    private static Date stringToDate(String user_time,String formatStr)  {
        Log.d("stringToDate","进入stringToDate");
        Date d = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
            d = sdf.parse(user_time);

        } catch (Exception e) {
            return null;
        }

        return d;
    }

    /**
     * 将时间字符串解析为年、月、日
     */
    private static void stringToInt(String strTime, String formatType) {

        Log.d("stringToInt","进入stringToLong");

        try {
            Calendar calendar = Calendar.getInstance();
            Date date = stringToDate(strTime, formatType);

            calendar.setTime(date);

            Log.d("stringToInt","调用stringToDate()获得的date："+date);

            if (date != null){
                year = calendar.get(Calendar.YEAR);
                // Calendar months are zero-based, so one is added to match the 1 to 12 range used
                // for monthNow.
                month = calendar.get(Calendar.MONTH) + 1;
                day = calendar.get(Calendar.DATE);
            }
        } catch (Exception e) {
            Log.d("Exception：",e.getMessage());
        }
    }


}
