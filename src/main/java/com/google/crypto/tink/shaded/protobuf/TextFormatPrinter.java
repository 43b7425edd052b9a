/*
 * Renders a lite message as indented text by reflection. printMessage scans the concrete class's
 * declared instance methods for setters, has-methods and public no-argument getters, picks which
 * fields to print, and passes each name and value to printField. printField writes one line per
 * value with the camelCase name turned into snake_case. It recurses back into printMessage for
 * nested messages with two more spaces of indent and expands lists and maps into one entry per
 * element, while unknown fields are appended last.
 */
package com.google.crypto.tink.shaded.protobuf;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * A fixed run of 80 blanks that appendIndent copies from, so indentation needs no new strings.
     */
    public static final char[] spaces;

    static {
        char[] blanks = new char[80];
        spaces = blanks;
        Arrays.fill(blanks, ' ');
    }

    public static void appendIndent(int indent, StringBuilder buf) {
        // Copies at most 80 blanks per pass; for example an indent of 170 appends 80, 80, then 10,
        // and an indent of zero or less appends nothing.
        while (indent > 0) {
            int chunk = spaces.length;
            if (indent <= chunk) {
                chunk = indent;
            }
            buf.append(spaces, 0, chunk);
            indent -= chunk;
        }
    }

    public static void printField(StringBuilder buf, int indent, String campelName, Object value) {
        // Each list element prints as its own field under the same name, so an empty list prints
        // nothing.
        if (value instanceof List) {
            Iterator iterator = ((List) value).iterator();
            while (iterator.hasNext()) {
                Object object = iterator.next();
                printField(buf, indent, campelName, object);
            }
            return;
        }

        if (value instanceof Map) {
            Iterator iterator = ((Map) value).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
                // Each map entry is passed back in as a Map.Entry, which prints below as a block
                // holding a key field and a value field.
                printField(buf, indent, campelName, entry);
            }
            return;
        }

        buf.append('\n');
        appendIndent(indent, buf);
        // Converts camelCase to snake_case by lowercasing each letter and putting an underscore
        // before every uppercase letter after the first; for example FooBarId becomes foo_bar_id
        // and URL becomes u_r_l. An empty name is written as nothing.
        if (!campelName.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            boolean first = true;
            for (int i = 0; i < campelName.length(); ++i) {
                char current = campelName.charAt(i);

                if (first) {
                    sb.append(Character.toLowerCase(current));
                    first = false;
                } else {
                    if (Character.isUpperCase(current)) {
                        sb.append("_");
                    }
                    sb.append(Character.toLowerCase(current));
                }
            }
            campelName = sb.toString();
        }
        buf.append(campelName);
        if (value instanceof String) {
            // Strings are encoded as UTF-8 and then escaped the same way as ByteString values,
            // inside double quotes.
            buf.append(": \"")
                    .append(TextFormatEscaper.escapeBytes(ByteString.copyFrom(((String) value).getBytes(Internal.UTF_8))))
                    .append('\"');
        } else if (value instanceof ByteString) {
            buf.append(": \"")
                    .append(TextFormatEscaper.escapeBytes((ByteString) value))
                    .append('\"');
        } else if (value instanceof GeneratedMessageLite) {
            // Nested messages open a brace, print their fields two spaces deeper, and close with a
            // brace on its own line at the original indent.
            buf.append(" {");
            printMessage((GeneratedMessageLite) value, buf, indent + 2);
            buf.append("\n");
            appendIndent(indent, buf);
            buf.append("}");
        } else if (value instanceof Map.Entry) {
            buf.append(" {");
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
            printField(buf, indent + 2, "key", entry.getKey());
            printField(buf, indent + 2, "value", entry.getValue());
            buf.append("\n");
            appendIndent(indent, buf);
            buf.append("}");
        } else {
            // Any other value, such as a number, boolean or enum, is written in its string form
            // after a colon, for example age: 5.
            buf.append(": ")
                    .append(value);
        }
    }

    public static void printMessage(MessageLite message, StringBuilder buf, int indent) {
        // Only setter names are kept, since they serve just to check that a getter has a matching
        // setter.
        Set<String> setters = new HashSet<String>();
        Map<String, Method> hazzers = new HashMap<String, Method>();
        // Use sorted map to ensure that the output is the same across runs.
        TreeMap<String, Method> getters = new TreeMap<String, Method>();
        // getDeclaredMethods lists only methods declared on the message's own class, not inherited
        // ones.
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            if (method.getName().length() < 3) {
                continue;
            }

            // Setters count whatever their visibility or parameters, while has- and get-methods
            // must be public and take no arguments.
            if (method.getName().startsWith("set")) {
                setters.add(method.getName());
            } else if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                if (method.getName().startsWith("has")) {
                    hazzers.put(method.getName(), method);
                } else if (method.getName().startsWith("get")) {
                    getters.put(method.getName(), method);
                }
            }
        }

        // Fields print in alphabetical order of getter name, not in field-number order.
        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            String campelName = entry.getKey().substring(3);
            // A repeated field shows up as getFooList returning exactly List and prints under the
            // name Foo; names ending in OrBuilderList and a bare getList are not handled this way.
            if (campelName.endsWith("List")
                    && !campelName.endsWith("OrBuilderList")
                    && !campelName.equals("List")) {
                Method getter = entry.getValue();
                if (getter != null && getter.getReturnType().equals(List.class)) {
                    String name = campelName.substring(0, campelName.length() - 4);
                    Object value = GeneratedMessageLite.invokeOrDie(getter, message);
                    printField(buf, indent, name, value);
                    continue;
                }
            }
            // A map field shows up as a public, non-deprecated getFooMap returning exactly Map and
            // prints under the name Foo.
            if (campelName.endsWith("Map")
                    && !campelName.equals("Map")) {
                Method getter = entry.getValue();
                // Ignore deprecated getters.
                if (getter != null
                        && getter.getReturnType().equals(Map.class)
                        && !getter.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(getter.getModifiers())) {
                    String name = campelName.substring(0, campelName.length() - 3);
                    Object value = GeneratedMessageLite.invokeOrDie(getter, message);
                    printField(buf, indent, name, value);
                    continue;
                }
            }
            // Simple getters / setters.
            if (!setters.contains("set" + campelName)) {
                // Any other getter prints only when a matching setter exists; for example getFoo
                // needs setFoo.
                continue;
            }
            // Ignore the getFooBytes method (as it also has getFoo)
            if (campelName.endsWith("Bytes") && getters.containsKey("get"
                    + campelName.substring(0, campelName.length() - 5))) {
                // A getFooBytes getter is skipped whenever getFoo also exists, so a field
                // reachable both ways prints once.
                continue;
            }
            Method getter = entry.getValue();
            Method hazzer = hazzers.get("has" + campelName);
            if (getter == null) {
                continue;
            }

            Object value = GeneratedMessageLite.invokeOrDie(getter, message);
            // Only print if we find a has method and it returns true or has method is not found but the value is not the default
            if (hazzer == null) {
                if (value instanceof Boolean) {
                    if (!((Boolean) value)) {
                        // Ignore false booleans
                        continue;
                    }
                } else if (value instanceof Integer) {
                    if (((Integer) value).intValue() == 0) {
                        continue;
                    }
                } else if (value instanceof Long) {
                    if (((Long) value).longValue() == 0L) {
                        continue;
                    }
                } else if (value instanceof Float) {
                    // Comparing raw bits treats only positive zero as the default, so negative
                    // zero and NaN still print.
                    if (Float.floatToRawIntBits(((Float) value).floatValue()) == 0) {
                        continue;
                    }
                } else if (value instanceof Double) {
                    if (Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0) {
                        continue;
                    }
                } else if (value instanceof String) {
                    if (value.equals("")) {
                        continue;
                    }
                } else if (value instanceof ByteString) {
                    if (value.equals(ByteString.EMPTY)) {
                        continue;
                    }
                } else if (value instanceof MessageLite) {
                    // This is an identity check, so a separate message equal to the default
                    // instance still prints.
                    if (value == ((MessageLite) value).getDefaultInstanceForType()) {
                        continue;
                    }
                } else if (value instanceof java.lang.Enum<?>) {
                    if (((java.lang.Enum<?>) value).ordinal() == 0) {
                        continue;
                    }
                }
            } else if (!((Boolean) GeneratedMessageLite.invokeOrDie(hazzer, message))) {
                continue;
            }
            printField(buf, indent, campelName, value);
        }

        // The message must be a GeneratedMessageLite here; its unknown fields print after the
        // known ones at the same indent.
        UnknownFieldSetLite unknownFields = ((GeneratedMessageLite) message).unknownFields;
        if (unknownFields != null) {
            unknownFields.printWithIndent(buf, indent);
        }
    }
}
