package com.solsatra.android.GAND.GloftBUB3.S480x800;

/**
 * Small ordered key/value map parsed from JSON-like text. Keys and values sit in parallel arrays,
 * and only the first count slots are in use. Parsed scalars are stored as Strings, arrays as
 * Object[] and nested objects as JsonObject.
 */
public class JsonObject {
    private String source;
    private String[] keys;
    private Object[] values;

    /**
     * Number of used slots. put grows the arrays as soon as count reaches their length, so a free
     * slot always remains.
     */
    private int count;

    /**
     * Index just past the closing quote found by the last parseQuoted call.
     */
    private int quotedEnd;

    /**
     * Constructor for an empty JSON object.
     */
    public JsonObject() {
        this.count = 0;
        this.keys = new String[10];
        this.values = new Object[10];
    }

    /**
     * Constructor for a JSON object parsed from the given text.
     */
    public JsonObject(String str) {
        parse(str);
    }

    /**
     * Appends the character denoted by an escape letter to a StringBuffer.
     * @param stringBuffer Target buffer
     * @param c Letter that followed the backslash
     */
    private void appendEscaped(StringBuffer stringBuffer, char c) {
        switch (c) {
            case 'b':
                stringBuffer.append('\b');
                return;
            case 'f':
                stringBuffer.append('\f');
                return;
            case 'n':
                stringBuffer.append('\n');
                return;
            case 'r':
                stringBuffer.append('\r');
                return;
            case 't':
                stringBuffer.append('\t');
                return;
            default:
                stringBuffer.append(c);
        }
    }

    /**
     * Appends a value to a StringBuffer, within quotes if it is a plain string.
     * @param stringBuffer Target buffer
     * @param object objeto a agregar al stringBuffer
     */
    private void appendValue(StringBuffer stringBuffer, Object object) {
        // Only a String equals its own toString(), so z is true only for strings. Among those,
        // all-digit text and text starting with { or [ are written bare. For example, "12" is
        // written as 12 and "abc" as "abc".
        boolean z = object.toString().equals(object) && !isNumeric(object) && !object.toString().startsWith("{") && !object.toString().startsWith("[");
        if (z) {
            stringBuffer.append("\"");
        }
        stringBuffer.append(object);
        if (z) {
            stringBuffer.append("\"");
        }
    }

    /**
     * Resizes the keys and values backing arrays.
     * @param i Tamaño que se desea aumentar del arreglo
     */
    private void grow(int i) {
        // The new length is count + i. Called from put with 10 used slots and i = 5, this gives
        // 15.
        String[] strArr = new String[(this.count + i)];
        Object[] objArr = new Object[(this.count + i)];
        System.arraycopy(this.keys, 0, strArr, 0, this.count);
        System.arraycopy(this.values, 0, objArr, 0, this.count);
        this.keys = strArr;
        this.values = objArr;
    }

    /**
     * Determines if an object is numeric (only digits).
     * @param object objeto a validar si es numerico
     */
    private static boolean isNumeric(Object object) {
        String obj = object.toString();
        // An empty string is not numeric, so appendValue writes it as "".
        if (obj.length() == 0) {
            return false;
        }
        // Only digits count: "-3" and "1.5" are treated as non-numeric and get quoted on output.
        for (int i = 0; i < obj.length(); i++) {
            if (!Character.isDigit(obj.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Gets the index of a key in the {@link JsonObject} keys backing
     * array. The first item in the array is index 0.
     * @param str Key to look for
     * @return Index of the key, or -1 if it is not present
     */
    private int indexOfKey(String str) {

        // A null key is never found.
        if (str != null) {
            for (int i = 0; i < count; i++) {
                if (keys[i].equals(str)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Parse the boolean value represented by the given string. Only a
     * case-insensitive "true" or "false" is accepted; anything else
     * throws an {@link java.lang.Exception}.
     */
    private boolean parseBoolean(String value) throws Exception {

        if ("true".equals(value.toLowerCase())) {
            return true;
        }
        if ("false".equals(value.toLowerCase())) {
            return false;
        } else {
            throw new Exception("Can not parse boolean  from: " + value);
        }
    }

    private void parseEntries(String source, int startIndex, int endIndex) {
        try {
            int vStart = startIndex;

            /*Buscando todas las KEY en el string "source"*/
            while (true) {

                // parseKey returns the next quoted string at or after startIndex, or null when
                // none closes. That null ends the loop.
                String key = parseKey(source, startIndex, endIndex);

                /* No further key means the end of the entries. */
                if (key == null) {
                    return;
                }

                /* Find the value start index. */
                vStart = quotedEnd;

                /* Find the value end index. */
                int vEnd = findValueEnd(source, vStart, endIndex);

                /* Parse the value. */
                Object value = parseValue(source, vStart, vEnd);

                /* Store the key/value pair. */
                put(key, value);

                /* Continue after the parsed value. */
                startIndex = vEnd;
            }

        } catch (Exception ex) {
            // Parse errors are printed and swallowed. Entries parsed before the error stay in the
            // object.
            ex.printStackTrace();
        }
    }

    /**
     * Finds the index just past a value's end (a closing quote, a comma,
     * '}' or ']') given the start index and the string the value is
     * being parsed from.
     * @param str Json Text
     * @param startIndex Index at which the value starts
     * @param endIndex Index at which the search ends
     * @return Index after the value, or -1 if no end was found
     */
    private int findValueEnd(String str, int startIndex, int endIndex) {
        int beginSearch = startIndex;
        char sqState = 0;
        char inQuote = 0;
        int i = 0;
        boolean sqFlag = false;

        // sqState holds the open quote or outermost bracket character, and i is the bracket depth.
        // sqFlag stays false until a value character is seen, so leading ':', ',' or closers do
        // not end an empty value. For {"a":1} from index 4, the '}' at 6 ends the value and 7 is
        // returned.
        for (; beginSearch < endIndex; beginSearch++) {

            char c = str.charAt(beginSearch);

            /* Any character other than separators and closers marks the value as started. */
            if (!Character.isWhitespace(c) && c != ':' && c != ',' && c != '}' && c != ']') {
                sqFlag = true;
            }

            switch (c) {

                case '\"':
                case '\'':
                    // Inside brackets, quotes are tracked separately so closers within strings
                    // are ignored.
                    if (i > 0) {
                        if (inQuote == 0) {
                            inQuote = c;
                        } else if (c == inQuote) {
                            inQuote = 0;
                        }
                        break;
                    }
                    // The first quote opens a string, and only the same quote character closes it.
                    if (sqState == 0) {
                        sqState = c;
                        break;
                    }
                    if (c == sqState) {
                        return beginSearch + 1;
                    }
                    break;

                case ',':
                    // A comma ends a value only outside quotes and brackets.
                    if (sqState == 0 && sqFlag) {
                        return beginSearch + 1;
                    }
                    break;

                case '[':
                case '{':
                    // Inside a quote, or inside the other kind of bracket, an opening bracket is
                    // not counted.
                    if (inQuote != 0 || (sqState != 0 && sqState != c)) {
                        break;
                    }
                    i++;
                    sqState = c;
                    break;

                case '\\':
                    // Skips the escaped character, so \" does not close a string.
                    beginSearch++;
                    break;

                case ']':
                    if (sqState == '[' && inQuote == 0) {
                        i--;
                    }
                    // The value ends at a closer once the depth is back to 0 and we are not inside
                    // a double-quoted string.
                    if (i == 0 && sqFlag && sqState != '\"') {
                        return beginSearch + 1;
                    }
                    break;

                case '}':
                    if (sqState == '{' && inQuote == 0) {
                        i--;
                    }
                    if (i == 0 && sqFlag && sqState != '\"') {
                        return beginSearch + 1;
                    }
                    break;

                default:
                    break;
            }
        }
        // No end before endIndex. parseArray relies on this -1 to stop.
        return -1;

    }

    /**
     * Parses a value from the specified string.
     * @param str Json Text
     * @param startIndex Index at which the value starts
     * @param endIndex Index after the value's end
     */
    private Object parseValue(String str, int startIndex, int endIndex) {
        int beginSearch = startIndex;
        char c = 0;
        // Leading whitespace, colons and commas are skipped; the first other character decides the
        // value type.
        while (beginSearch < endIndex) {
            c = str.charAt(beginSearch);
            if (!(Character.isWhitespace(c) || c == ':' || c == ',')) {
                break;
            }
            beginSearch++;
        }
        switch (c) {
            case '\"':
            case '\'':
                // endIndex is just past the closing quote, which is dropped; spaces inside the
                // quotes stay, and escapes stay as written, as toString writes values back raw.
                return str.substring(beginSearch + 1, endIndex - 1);
            case '[':
                return parseArray(str, beginSearch + 1, endIndex);
            case '{':
                // endIndex is just past the closing '}', so the substring keeps both braces.
                return new JsonObject(str.substring(beginSearch, endIndex));
            default:
                return trimValue(str, beginSearch, endIndex);
        }
    }

    /**
     * Parses an array from the specified string starting after its '['.
     * @param str Json Text
     * @param startIndex Index of the first element
     * @param endIndex Index at which the search ends
     */
    private Object parseArray(String str, int startIndex, int endIndex) {
        // The first pass counts value ends to size the array, and the second pass parses each
        // element. For {"json":[1,2]}, ends are found at 11 and 13, giving {"1", "2"}.
        int lastIndex = startIndex;
        Object[] ObjArray = null;
        int counter = -1;
        do {
            lastIndex = findValueEnd(str, lastIndex, endIndex);
            counter++;
        } while (lastIndex != -1);
        if (counter >= 0) {
            Object[] objArr = new Object[counter];
            int index = 0;
            lastIndex = findValueEnd(str, startIndex, endIndex);
            ObjArray = objArr;
            while (lastIndex >= 0) {
                ObjArray[index] = parseValue(str, startIndex, lastIndex);
                startIndex = lastIndex;
                lastIndex = findValueEnd(str, lastIndex, endIndex);
                index++;
            }
        }
        return ObjArray;
    }

    /**
     * Parses a key from the specified source String.
     * @param str Json Text
     * @param startIndex Index at which the search starts
     * @param endIndex Index at which the search ends
     */
    private String parseKey(String str, int startIndex, int endIndex) {
        String quoted = parseQuoted(str, startIndex, endIndex);
        return quoted;
    }


    /**
     * Returns the content of the first section enclosed in single or
     * double quotes, or null if no closing quote is found.
     *
     * @param source Json Text
     * @param startIndex Index at which the search starts
     * @param endIndex Index at which the search ends
     */
    private String parseQuoted(String source, int startIndex, int endIndex) {
        StringBuffer retString = new StringBuffer();
        boolean slashFlag = false;

        boolean quotedFlag = false;
        char quoteChar = 0;

        while (startIndex < endIndex) {

            char c = source.charAt(startIndex);

            if (slashFlag) {
                appendEscaped(retString, c);
                slashFlag = false;
            } else {
                switch (c) {

                    case '\"':
                    case '\'':
                        // The opening quote character is remembered, and only the same character
                        // closes the string; the other one is kept as text.
                        if (!quotedFlag) {
                            quotedFlag = true;
                            quoteChar = c;
                            break;
                        }
                        if (c != quoteChar) {
                            retString.append(c);
                            break;
                        }
                        quotedEnd = startIndex + 1;
                        return retString.toString();


                    case '\\':
                        slashFlag = true;
                        break;

                    default:
                        if (quotedFlag) {
                            retString.append(c);
                        }
                }
            }
            startIndex++;
        }
        return null;
    }

    /**
     * Returns the trimmed text of the range without its last character,
     * or an empty string if the range is empty.
     * @param st JSON Text
     * @param s Start index
     * @param e End index
     */
    private String trimValue(String st, int s, int e) {
        if (e <= s) {
            return "";
        }
        // endIndex from findValueEnd is one past the terminator (comma, closer or quote), so the
        // last character is dropped. For range 5..7 of {"a":1}, this gives "1".
        String substr = st.substring(s, e - 1).trim();
        return substr;
    }


    /**
     * Adds the specified key and value to the {@link JsonObject}, replacing
     * the value if the key is already present.
     * @param key Propiedad que quiere obtenerse del objeto JSON
     * @param object Objeto a agregar al objeto JSON
     */
    public void put(String key, Object object) {

        int idx = indexOfKey(key);
        // An existing key keeps its position and only its value is replaced.
        if (idx != -1) {
            values[idx] = object;
        } else {
            keys[count] = key;
            values[count] = object;
            count++;
            // Growing right after the slot fills keeps keys[count] valid for the next new key.
            if (count == keys.length) {
                grow(5);
            }
        }
    }

    /**
     * Parses the passed JSON formatted string into the current
     * {@link JsonObject}. The existing content is cleared when this is
     * called. A top-level array is stored under the key "json".
     *
     * @param str - The string to parse.
     */
    public void parse(String str) {

        if (str != null) {
            // Previous entries are dropped; a null argument leaves the object unchanged.
            count = 0;
            keys = new String[10];
            values = new Object[10];

            if (str.startsWith("[")) {
                str = "{\"json\":" + str + "}";
            }

            this.source = str;
            parseEntries(str, 0, str.length());
        }
    }

    /**
     * Returns true if the object contains the specified element.
     * @param key Propiedad que quiere obtenerse del objeto JSON y VALIDAR SI EXISTE
     */
    public boolean has(String key) {
        return indexOfKey(key) != -1;
    }

    /**
     * Returns the value to which the specified key is mapped, or null if this map contains no mapping for the key.
     * @param key Propiedad que quiere obtenerse del objeto JSON
     */
    public Object get(String key) {
        int index = indexOfKey(key);
        return index != -1 ? this.values[index] : null;
    }

    /**
     * Returns the int value to which the specified key is mapped.
     * @param key Propiedad que quiere obtenerse del objeto JSON
     */
    public int getInt(String key) throws Exception {

        Object object = get(key);

        if (object == null) {
            throw new Exception("Key not found: " + key);
        }

        // Parsed scalars are Strings. Any other stored type throws ClassCastException.
        String string = (String) object;

        // The fraction is cut off, not rounded: "3.9" gives 3 and "-2.5" gives -2.
        if (string.indexOf('.') != -1) {
            string = string.substring(0, string.indexOf('.'));
        }

        return Integer.parseInt(string);
    }

    /**
     * Returns the String representation of the value mapped to the key.
     */
    public String getString(String key) throws Exception {
        Object object = get(key);

        if (object == null) {
            throw new Exception("Key not found: " + key);
        }

        return object.toString();
    }

    /**
     * Returns array of JSONObjects to which the specified key is mapped
     * Assumes that each element in the array is of type JsonObject
     * @param key Propiedad que quiere obtenerse del objeto JSON
     */
    public JsonObject[] getObjects(String key) throws Exception {

        Object object = get(key);

        if (object == null) {
            throw new Exception("Key not found: " + key);
        }

        // The value must be an Object[] whose elements are all JsonObject, otherwise a
        // ClassCastException is thrown.
        Object[] objects = (Object[]) object;

        JsonObject[] jobjects = new JsonObject[objects.length];

        for (int i = 0; i < objects.length; i++) {
            jobjects[i] = (JsonObject) objects[i];
        }

        return jobjects;
    }

    /**
     * Returns the boolean value to which the specified key is mapped.
     * @param key Propiedad que quiere obtenerse del objeto JSON
     */
    public boolean getBoolean(String key) throws Exception {
        Object object = get(key);

        if (object == null) {
            throw new Exception("Key not found: " + key);
        }

        return parseBoolean((String) object);
    }

    /**
     * Updates the mapped value of the parameter key to the specified
     * int value.
     */
    public void putInt(String key, int value) {
        // Stored as a String so getInt and toString treat it like parsed values.
        this.put(key, String.valueOf(value));
    }

    public int size() {
        return count;
    }

    /**
     * Returns the KeyArray of the JSON
     */
    public String[] keyArray() {
        // Returns the backing array itself. Slots from size() onward are null or leftovers, so
        // bound loops by size().
        return keys;
    }

    /**
     * Serializes the {@link JsonObject} into a JSON string. Nested
     * {@link JsonObject}s are serialized through their own
     * <code>toString()</code>. Circular references are not handled.
     */
    @Override
    public String toString() {

        StringBuffer buf = new StringBuffer();

        buf.append("{");

        for (int i = 0; i < count; i++) {
            buf.append("\"");
            buf.append(keys[i]);
            buf.append("\": ");

            Object value = values[i];

            // Array elements go through appendValue one by one, with the same quoting rule as
            // scalars.
            if (value.getClass().isArray()) {
                Object[] valueArray = (Object[]) value;
                buf.append("[");
                for (int j = 0; j < valueArray.length; j++) {
                    appendValue(buf, valueArray[j]);
                    if (j < valueArray.length - 1) {
                        buf.append(", ");
                    }
                }
                buf.append("]");
            } else {
                appendValue(buf, value);
            }

            if (i < count - 1) {
                buf.append(", ");
            }
        }
        buf.append("}");

        return buf.toString();
    }

}
