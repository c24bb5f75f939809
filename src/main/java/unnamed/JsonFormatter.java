package unnamed;

import kotlin.jvm.internal.Intrinsics;

public class JsonFormatter {
    public static void appendIndent(StringBuilder sb, int indent) {
        int i = 0;
        while (i < indent) {
            i++;
            sb.append('\t');
        }
    }

    public static String unescapeJson(String theString) {
        Intrinsics.checkNotNullParameter(theString, "theString");
        int length = theString.length();
        StringBuffer outBuffer = new StringBuffer(length);
        int i = 0;
        while (i < length) {
            int next = i + 1;
            char ch = theString.charAt(i);
            if (ch == '\\') {
                i = next + 1;
                char escaped = theString.charAt(next);
                if (escaped == 'u') {
                    // four hex digits follow
                    int digitCount = 0;
                    int value = 0;
                    while (true) {
                        if (digitCount <= 3) {
                            next = i + 1;
                            char hexChar = theString.charAt(i);
                            switch (hexChar) {
                                case '0':
                                case '1':
                                case '2':
                                case '3':
                                case '4':
                                case '5':
                                case '6':
                                case '7':
                                case '8':
                                case '9':
                                    value = hexChar - '0' + (value << 4);
                                    break;
                                default:
                                    switch (hexChar) {
                                        case 'A':
                                        case 'B':
                                        case 'C':
                                        case 'D':
                                        case 'E':
                                        case 'F':
                                            value = ((value << 4) + 10) + (hexChar - 'A');
                                            break;
                                        default:
                                            switch (hexChar) {
                                                case 'a':
                                                case 'b':
                                                case 'c':
                                                case 'd':
                                                case 'e':
                                                case 'f':
                                                    value = ((value << 4) + 10) + (hexChar - 'a');
                                                    break;
                                            }
                                    }
                            }

                            digitCount++;
                            i = next;
                        } else {
                            outBuffer.append((char) value);
                            break;
                        }
                    }
                } else {
                    if (escaped == 't') escaped = '\t';
                    else if (escaped == 'r') escaped = '\r';
                    else if (escaped == 'n') escaped = '\n';
                    else if (escaped == 'f') escaped = '\f';
                    outBuffer.append(escaped);
                    continue;
                }
            } else {
                outBuffer.append(ch);
                i = next;
            }
        }
        String result = outBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(result, "outBuffer.toString()");
        return result;
    }

    public static String formatJson(String str) {
        if (str != null && !Intrinsics.areEqual("", str)) {
            StringBuilder sb = new StringBuilder();
            char currentChar = '\u0000';
            int indentCount = 0;
            int objectLen = str.length();
            int position = 0;
            while (position < objectLen) {
                char lastChar = currentChar;
                currentChar = str.charAt(position);
                switch (currentChar) {
                    case '[':
                    case '{':
                        sb.append(currentChar);
                        sb.append('\n');
                        // indentCount自增
                        indentCount++;
                        appendIndent(sb, indentCount);
                        position++;
                        break;
                    case ']':
                    case '}':
                        sb.append('\n');
                        // indentCount自减
                        indentCount--;
                        appendIndent(sb, indentCount);
                        sb.append(currentChar);
                        Intrinsics.checkNotNullExpressionValue(sb, "sb.append(current)");
                        position++;
                        break;
                    case ',':
                        sb.append(currentChar);
                        // no line break after an escaped comma
                        if ('\\' != lastChar) {
                            sb.append('\n');
                            appendIndent(sb, indentCount);
                            position++;
                            break;
                        }
                        position++;
                        break;
                    default:
                        sb.append(currentChar);
                        Intrinsics.checkNotNullExpressionValue(sb, "sb.append(current)");
                        position++;
                        break;
                }
            }
            String result = sb.toString();
            Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
            return result;
        }
        return "";
    }
}
