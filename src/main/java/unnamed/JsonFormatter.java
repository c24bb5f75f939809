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
            int i2 = i + 1;
            char charAt = theString.charAt(i);
            if (charAt == '\\') {
                i = i2 + 1;
                char charAt2 = theString.charAt(i2);
                if (charAt2 == 'u') {
                    // four hex digits follow
                    int digitCount = 0;
                    int value = 0;
                    while (true) {
                        if (digitCount <= 3) {
                            i2 = i + 1;
                            char charAt3 = theString.charAt(i);
                            switch (charAt3) {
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
                                    value = charAt3 - '0' + (value << 4);
                                    break;
                                default:
                                    switch (charAt3) {
                                        case 'A':
                                        case 'B':
                                        case 'C':
                                        case 'D':
                                        case 'E':
                                        case 'F':
                                            value = ((value << 4) + 10) + (charAt3 - 'A');
                                            break;
                                        default:
                                            switch (charAt3) {
                                                case 'a':
                                                case 'b':
                                                case 'c':
                                                case 'd':
                                                case 'e':
                                                case 'f':
                                                    value = ((value << 4) + 10) + (charAt3 - 'a');
                                                    break;
                                            }
                                    }
                            }

                            digitCount++;
                            i = i2;
                        } else {
                            outBuffer.append((char) value);
                            break;
                        }
                    }
                } else {
                    if (charAt2 == 't') charAt2 = '\t';
                    else if (charAt2 == 'r') charAt2 = '\r';
                    else if (charAt2 == 'n') charAt2 = '\n';
                    else if (charAt2 == 'f') charAt2 = '\f';
                    outBuffer.append(charAt2);
                    continue;
                }
            } else {
                outBuffer.append(charAt);
                i = i2;
            }
        }
        String stringBuffer = outBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(stringBuffer, "outBuffer.toString()");
        return stringBuffer;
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
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
            return sb2;
        }
        return "";
    }
}
