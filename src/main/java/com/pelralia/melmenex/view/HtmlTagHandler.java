/*
 * Handles one custom tag name during Html.fromHtml parsing. On each opening tag it pushes the
 * current output length together with the tag's size and color attributes. On the matching closing
 * tag it pops that record and spans the text written in between. The stack lets nested tags of the
 * same name each cover their own range. Attribute reading, size parsing or color parsing that
 * fails leaves that style off instead of throwing.
 */
package com.pelralia.melmenex.view;

import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import org.xml.sax.XMLReader;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Html.fromHtml 的自定义标签处理：&lt;tagName size='30px' color='#FFFFFF'&gt;文字&lt;/tagName&gt;
 * 给标签内的文字设置字号 (px) 和颜色。
 */
public class HtmlTagHandler implements Html.TagHandler {

    private final String tagName;
    private final Deque<Open> openTags = new ArrayDeque<>();

    public HtmlTagHandler(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // The comparison ignores case, and any other tag name is left untouched.
        if (!tag.equalsIgnoreCase(tagName)) {
            return;
        }
        if (opening) {
            openTags.push(new Open(output.length(), attribute(xmlReader, "size"), attribute(xmlReader, "color")));
            return;
        }
        // A closing tag with no recorded opening is ignored.
        if (openTags.isEmpty()) {
            return;
        }
        Open open = openTags.pop();
        int end = output.length();
        // A tag that enclosed no text adds no span.
        if (end <= open.start) {
            return;
        }
        if (open.size != null) {
            try {
                // "30px" becomes "30", so 30 px, and "30 px" also trims to 30; a value such as
                // "1.5em" fails to parse and adds no size span.
                int px = Integer.parseInt(open.size.replace("px", "").trim());
                output.setSpan(new AbsoluteSizeSpan(px), open.start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (NumberFormatException ignored) {
            }
        }
        if (open.color != null) {
            try {
                // Color.parseColor throws IllegalArgumentException for unrecognised strings, and
                // that color is then skipped.
                output.setSpan(new ForegroundColorSpan(Color.parseColor(open.color.trim())), open.start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    /**
     * Html 用的 tagsoup 解析器不把属性交给 TagHandler，只能从它当前元素的属性表里取。
     */
    private static String attribute(XMLReader xmlReader, String name) {
        try {
            // Reads private fields of the parser's current element by name; any missing field,
            // wrong type or access failure lands in the catch and yields null.
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            if (element == null) {
                return null;
            }
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int length = (Integer) lengthField.get(atts);
            // 每个属性占 5 格：uri, localName, qName, type, value
            for (int i = 0; i < length; i++) {
                // Attribute i keeps its local name at data[i*5+1] and its value at data[i*5+4];
                // for i = 1 those are indexes 6 and 9.
                if (name.equals(data[i * 5 + 1])) {
                    return data[i * 5 + 4];
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Holds the output offset where an opening tag was met, plus its raw size and color strings,
     * until the closing tag arrives.
     */
    private static class Open {
        final int start;
        final String size;
        final String color;

        Open(int start, String size, String color) {
            this.start = start;
            this.size = size;
            this.color = color;
        }
    }
}
