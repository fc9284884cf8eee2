/*
 * Holds the data for one scheduled notification and converts it with Java serialization, either to
 * a byte array or to a string. ISO-8859-1 maps each byte value from 0 to 255 to exactly one char
 * and back. That is why the output of to() can be turned back into the same object by from().
 */
package com.pelralia.melmenex.utils;

import android.app.Activity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotifyObject implements Serializable {

    public String title;
    public Integer type;
    public Long firstTime;
    /**
     * Starts as an empty list rather than null, so a fresh object has no times but can still be
     * serialized and iterated.
     */
    public List<Long> times = new ArrayList<Long>();
    public String subText;

    public String content;
    public int icon;
    public Class<? extends Activity> activityClass;
    public String param;

    public  static byte[] toBytes(NotifyObject obj) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteArrayOutputStream);
        out.writeObject(obj);
        // Closing the object stream flushes its buffered block data; reading the bytes before this
        // could yield a truncated stream.
        out.close();
        byte[] bytes = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();
        return bytes;
    }

    public static NotifyObject from(String content) throws IOException, ClassNotFoundException {
        // The input must be a string produced by to(); text in any other encoding decodes to
        // different bytes and fails deserialization.
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(content.getBytes("ISO-8859-1"));
        ObjectInputStream in = new ObjectInputStream(byteArrayInputStream);
        // A stream holding some other serialized type fails here with a ClassCastException.
        NotifyObject o = (NotifyObject) in.readObject();
        in.close();
        byteArrayInputStream.close();
        return o;
    }


    public static String to(NotifyObject obj) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteArrayOutputStream);
        out.writeObject(obj);
        out.close();
        byte[] bytes = byteArrayOutputStream.toByteArray();

        // Each byte becomes one char with the same code, so the string length equals the byte
        // count.
        String result = new String(bytes, "ISO-8859-1");

        byteArrayOutputStream.close();
        return result;
    }

}
