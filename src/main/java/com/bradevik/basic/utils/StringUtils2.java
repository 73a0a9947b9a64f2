/*
 * Static string helpers: regex checks for email, ID card, phone and code shapes, and number
 * formatting by truncation, rounding and grouping. Also an MD5 hex digest, HTML stripping, masking
 * of ID numbers and phones, Luhn check digits and styling a TextView range with spans. The only
 * shared state is constants: HEX_DIGITS feeds byteToHex, the four regex strings feed stripHtml,
 * and XOR_KEY feeds xorChars. Several methods first test TextUtils.isEmpty and return false, "" or
 * a zero value.
 */
package com.bradevik.basic.utils;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils2 {

    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        if (!TextUtils.isEmpty(email)) {
            // Needs word characters with optional -, + or . joined segments, an @, a domain and at
            // least one dotted suffix; "a.b@c-d.com" matches, "a@b" does not.
            String str = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            return matchesRegex(str, email);
        }
        return false;
    }

    public static boolean isBlank(String s) {
        return s == null || "".equals(s.trim());
    }

    //身份证号码验证
    public static boolean isIdCard(String id) {
        // matches() must cover the whole input: exactly 15 digits, 18 digits, or 17 digits then x
        // or X. Only the shape is checked, not dates or the check digit.
        String str = "\\d{15}|\\d{18}|\\d{17}x|\\d{17}X";
        Pattern p = Pattern.compile(str);
        return p.matcher(id).matches();
    }

    public static boolean isTelephone(String phone){
        // Shape check only. A dash, if present, must sit at index 3 or 4, the tail from the dash
        // onward (dash included) must be 6–9 characters long, and the whole string must be at most
        // 13. "010-12345678" passes with the dash at 3, a 9-character tail and length 12; a string
        // without a dash passes whenever its length is at most 13.
        int first = phone.indexOf("-");
        if(first != -1){
            if(first<3|| first >4){
                return false;
            }
        }
        if(first != -1){
            String last = phone.substring(first);
            if (!TextUtils.isEmpty(last)){
                if(last.length()<6 || last.length()>9){
                    return false;
                }
            }
        }
        if(phone.length()>13){
            return false;
        }
        return true;
    }

    public static boolean isDecimal(String number) {
        // Examples: "0.5" and "12.34" pass, while "01.5", "1." and "1.234" fail.
        String str = "^(([1-9]{1}\\d{0,9})|([0]{1}))(\\.(\\d){1,2})?$"; //小数点前:1-10个数字，或0         小数点后：1-2个数字
        Pattern p = Pattern.compile(str);
        return p.matcher(number).matches();
    }

    // 中国汉字或字符
    public static boolean isChineseOrAlnum(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        // Every character must be in the CJK range U+4E00–U+9FA5 or match \w (ASCII letters,
        // digits, underscore), so spaces and punctuation fail.
        String str = "^[\\u4e00-\\u9fa5\\w]+$";
        Pattern p = Pattern.compile(str);
        return p.matcher(name).matches();
    }

    // 手机
    public static boolean isMobile(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
        String str = "^(((13[0-9]{1})|(14[0-9]{1})|(15[0-9]{1})|(16[0-9]{1})|(17[0-9]{1})|(18[0-9]{1})|(19[0-9]{1}))\\d{8})$";
        Pattern p = Pattern.compile(str);
        return p.matcher(phone).matches();
    }

    // 包含空格
    public static boolean containsWhitespace(String input) {
        String str = "\\s+";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(input);
        // find() succeeds on a single whitespace character anywhere in the input.
        if (m.find()) {
            return true;
        } else {
            return false;
        }
    }

    // 6-12位数字或字母
    public static boolean isAlnumCode(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        String str = "^[0-9A-Za-z]{6,12}$";
        Pattern p = Pattern.compile(str);
        return p.matcher(code).matches();
    }

    // 正则表达式
    private static boolean matchesRegex(String str, String content) {
        // The pattern is compiled on every call, and matches() requires the whole content to fit
        // it.
        return Pattern.compile(str).matcher(content).matches();
    }

    /**
     * 将毫秒数转换为日期格式（yyyy-MM-dd ）
     *
     * @param milliseconds 毫秒数
     * @return 返回转换后的日期
     */
    public static String formatDate(String milliseconds) {
        // The pattern keeps a trailing space after the day, and the string is read as epoch
        // milliseconds, so non-numeric input throws NumberFormatException.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd ");
        return simpledateformat.format(new Date(Long.parseLong(milliseconds)));
    }

    /**
     * MD5算法实现
     */
    // HexDigit目的是将byte的各种可能性列出来，供byte to Hex时使用
    private static final String[] HEX_DIGITS = {"0", "1", "2", "3",
            "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * @param token 要计算摘要的字符串
     * @return String token的MD5摘要的十六进制字符串，出错时返回token本身或null
     */
    public static String md5(String token) {
        // Digests the default-charset bytes of token and returns 32 lowercase hex characters. If
        // hashing throws, the copy of token is returned; a null token makes the copy throw first,
        // so the result stays null.
        String resultString = null;
        // MD5消息摘要对象
        MessageDigest mgs;
        try {
            resultString = new String(token);
            mgs = MessageDigest.getInstance("MD5");
            // 将字符串的字节码传入消息摘要对象，计算摘要
            byte[] nsrc = mgs.digest(resultString.getBytes());
            // 将摘要字节数组转换为十六进制String
            resultString = bytesToHex(nsrc);
        } catch (Exception ex) {
        }
        // 返回结果
        return resultString;
    }

    /**
     * TextView 文字颜色/字体大小修改
     *
     * @param colorid  颜色值，为0时不设置
     * @param fontsize 字体大小(dip)，不大于0时不设置
     */
    public static void setSpanStyle(TextView textView, int start, int end, int colorid, int fontsize) {
        // Offsets apply to the trimmed text, which replaces the view's content, so leading
        // whitespace shifts them. Empty text or start > end leaves the view untouched, and the
        // size span is created with dip set to true.
        String msgText = textView.getText().toString().trim();
        if (TextUtils.isEmpty(msgText) || start > end) return;

        SpannableStringBuilder style = new SpannableStringBuilder(msgText);

        // 前景/字体颜色
        if (colorid != 0) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorid);
            style.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // 字体大小
        if (fontsize > 0) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(fontsize, true);
            style.setSpan(sizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(style);
    }

    /**
     * 小数点前的整数部分每隔三位加","
     */
    public static String formatThousands(String s) {
        StringBuilder builder = new StringBuilder(s);
        int i = 0;
        // Commas go in from right to left at positions taken from the original string; each
        // insertion only shifts characters to its right, so those positions stay valid.
        // "1234567.89" has '.' at 7, so commas go at 4 and then 1, giving "1,234,567.89". A string
        // without '.' comes back unchanged.
        while (s.indexOf(".") - (++i) * 3 > 0) {
            builder.insert(s.indexOf(".") - i * 3, ",");
        }
        return builder.toString();
    }

    /**
     * 将字节数组转换为十六进制String，每个字节使用byteToHex转换，并将结果依次连接
     *
     * @param bytes byte array to be converted
     * @return String 由bytearray转换得到的十六进制String
     */
    public static String bytesToHex(byte[] bytes) {
        // Each byte becomes two lowercase hex digits, so the output is twice the array length;
        // {0x0f, (byte) 0xa0} gives "0fa0".
        StringBuffer sb = new StringBuffer();
        // 遍历字节数组，将每个字节的十六进制表示append到返回值的字符串对象中
        for (int i = 0; i < bytes.length; i++) {
            sb.append(byteToHex(bytes[i]));
        }
        // 将缓冲区的字符数据转换为String对象返回
        return sb.toString();
    }


    /**
     * @param b 要转换的字节
     * @return String b的十六进制转换字符串
     * @function 将字节b转换为十六进制String
     */
    private static String byteToHex(byte b) {
        // 如果b小于0，则加256转为无符号值
        int ret = b;
        // Java bytes are signed, so (byte) 0xAB is -85; adding 256 gives 171, which splits into d1
        // = 10 and d2 = 11, giving "ab".
        if (ret < 0) {
            ret += 256;
        }
        // 高四位
        int d1 = ret / 16;
        // 低四位
        int d2 = ret % 16;
        // 字符串拼接输出d1 和 d2
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static boolean isLongEnough(String str) {
        if (str.length() >= 10) {
            return true;
        } else {
            return false;
        }
    }

    //去除标签
    // ----------------定义脚本标签匹配
    private static final String SCRIPT_REGEX = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    // ----------------定义样式标签的匹配
    private static final String STYLE_REGEX = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    // ----------------定义HTML标签的匹配
    private static final String TAG_REGEX = "<[^>]+>";
    // ----------------定义空白字符的匹配
    private static final String WHITESPACE_REGEX = "\\s*|\t|\r|\n";

    public static String stripHtml(String content) {
        // Script and style blocks are removed with their contents before the generic tag pass,
        // otherwise their bodies would be left behind as text once the bare tags were gone.
        // Whitespace is then removed everywhere, so "<p>Hello <b>world</b></p>" gives
        // "Helloworld".
        Pattern p_script = Pattern.compile(SCRIPT_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher m_script = p_script.matcher(content);
        content = m_script.replaceAll(""); // 过滤script标签
        Pattern p_style = Pattern.compile(STYLE_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher m_style = p_style.matcher(content);
        content = m_style.replaceAll(""); // 过滤style标签
        Pattern p_html = Pattern.compile(TAG_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher m_html = p_html.matcher(content);
        content = m_html.replaceAll(""); // 过滤html标签
        Pattern p_whitespace = Pattern.compile(WHITESPACE_REGEX, Pattern.CASE_INSENSITIVE);
        Matcher m_whitespace = p_whitespace.matcher(content);
        content = m_whitespace.replaceAll(""); // 过滤空格回车标签
        return content.trim(); // 返回文本字符串

    }

    private static final int XOR_KEY = 22;

    // 每个字符与固定值异或
    public static String xorChars(String t) {
        // XOR with a fixed key is its own inverse, so applying xorChars twice returns the original
        // string.
        char[] A = t.toCharArray();
        for (int i = 0; i < A.length; i++) {
            A[i] = (char) (A[i] ^ XOR_KEY);
        }
        return new String(A);
    }

    /**
     * 将毫秒数转换为日期格式（yyyy-MM-dd HH:mm:ss）
     *
     * @param milliseconds 毫秒数
     * @return 返回转换后的日期
     */
    public static String formatDateTime(String milliseconds) {
        // Reads the string as epoch milliseconds in the default time zone; non-numeric input
        // throws NumberFormatException.
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpledateformat.format(new Date(Long.parseLong(milliseconds)));
    }

    /**
     * 尾数点保留
     *
     * @param i 保留的小数位数
     */
    public static String formatFloatScale(String rate, int i) {
        String temp;
        // Empty input returns zero written with i decimals, e.g. "0.00" for i = 2.
        if (TextUtils.isEmpty(rate)) {
            if (i <= 0) {
                return "0";
            }
            StringBuffer sb = new StringBuffer("0.");
            for (int n = 0; n < i; n++) {
                sb.append("0");
            }
            return sb.toString();
        }
        // The value is first rounded to five decimals and then cut to i of them: "3.14159" with i
        // = 2 gives "3.14", and i = 0 keeps the point, giving "3.". i must lie between 0 and 5 for
        // the substring to fit.
        StringBuffer sb = new StringBuffer("0.00000");
        DecimalFormat df = new DecimalFormat(sb.toString());
        temp = df.format(Float.parseFloat(rate));
        return temp.substring(0, temp.indexOf(".") + i + 1);
    }

    /**
     * 按指定小数位数格式化
     *
     * @param i 保留的小数位数
     */
    public static String formatFixedDecimals(String rate, int i) {
        if (TextUtils.isEmpty(rate)) {
            if (i <= 0) {
                return "0";
            }
            StringBuffer sb = new StringBuffer("0.");
            for (int n = 0; n < i; n++) {
                sb.append("0");
            }
            return sb.toString();
        }
        // The pattern is "0." followed by i zeros, so DecimalFormat rounds to exactly i decimals,
        // padding as needed: "1.5" with i = 2 gives "1.50".
        StringBuffer sb = new StringBuffer("0.");
        for (int n = 0; n < i; n++) {
            sb.append("0");
        }
        DecimalFormat df = new DecimalFormat(sb.toString());
        return df.format(Float.parseFloat(rate));
    }

    /**
     * double保留两位小数，多余位数舍去
     */
    public static String formatDoubleTwoDecimals(double d) {
        // ROUND_DOWN truncates toward zero, so 2.999 gives "2.99" and -1.239 gives "-1.23".
        BigDecimal bigDecimal = new BigDecimal(d).setScale(2, BigDecimal.ROUND_DOWN);
        return bigDecimal.toString();
    }

    /**
     * float保留两位小数，多余位数舍去
     */
    public static String formatFloatTwoDecimals(float f) {
        // The float is widened to double and truncated the same way.
        BigDecimal bigDecimal = new BigDecimal(f).setScale(2, BigDecimal.ROUND_DOWN);
        return bigDecimal.toString();
    }

    /**
     * String保留两位小数，多余位数舍去
     */
    public static String formatStringTwoDecimals(String f) {
        // The constructor reads the exact decimal text, and setScale pads short values, so "0.29"
        // stays "0.29" and "1" becomes "1.00".
        BigDecimal bigDecimal = new BigDecimal(f).setScale(2, BigDecimal.ROUND_DOWN);
        return bigDecimal.toString();
    }

    /**
     * 自定义小数位数
     * @param digit 小数位数
     */
    public static String formatWithGrouping(String money,int digit) {
        // Uses the default-locale NumberFormat with grouping and exactly digit decimals, rounding
        // half-even; "1234.5" with digit 2 gives "1,234.50" in an English locale.
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits(digit);
        format.setMaximumFractionDigits(digit);// 设置最大小数位
        format.setMaximumIntegerDigits(20);// 设置最大整数位
        format.setMinimumIntegerDigits(1);// 设置最小整数位
        BigDecimal bigDecimal = new BigDecimal(money);
        return format.format(bigDecimal);
    }

    public static String formatThreeDecimals(String f) {
        // Truncates toward zero at three decimals: "1.23456" gives "1.234", and "2" gives "2.000".
        BigDecimal bigDecimal = new BigDecimal(f).setScale(3, BigDecimal.ROUND_DOWN);
        return bigDecimal.toString();
    }

    public static String formatGroupedNumber(String string) {
        // Shows up to two decimals without padding, so in an English locale "1234.5" gives
        // "1,234.5" and "1234.567" gives "1,234.57".
        NumberFormat format = NumberFormat.getInstance();
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(2);// 设置最大小数位
        format.setMaximumIntegerDigits(20);// 设置最大整数位
        format.setMinimumIntegerDigits(1);// 设置最小整数位
        format.format(Double.parseDouble(string));
        return format.format(Double.parseDouble(string));
    }

    public static String formatYuan(String string){
        // Prefixes the yuan sign to the truncated two-decimal value: "12.349" gives "¥12.34".
        return "¥"+formatStringTwoDecimals(string);
    }

    /**
     * 计算Luhn算法的校验位
     *
     * @return 校验位，输入不是数字串时返回'N'
     */
    public static char luhnCheckDigit(String cardNoStr) {
        // Computes the digit to append to a digit-only payload, so the payload's rightmost digit
        // is the first doubled (jj = 0). "7992739871" sums to 67 after doubling, 67 % 10 = 7, and
        // the check digit is 10 - 7 = 3.
        if (cardNoStr == null || cardNoStr.trim().length() == 0
                || !cardNoStr.matches("\\d+")) {
            return 'N';
        }
        char[] cardNoArray = cardNoStr.trim().toCharArray();
        int sum = 0;
        for (int ii = cardNoArray.length - 1, jj = 0; ii >= 0; ii--, jj++) {
            int k = cardNoArray[ii] - '0';
            //从右起下标为偶数的位：乘2后取两位数字之和
            if (jj % 2 == 0) {
                k *= 2;
                // A doubled digit of 8 gives 16, which becomes 1 + 6 = 7.
                k = k / 10 + k % 10;
            }
            sum += k;
        }

        sum = sum % 10;
        if (sum != 0) {
            sum = 10 - sum;
        }
        return (char) ('0' + sum);
    }

    public static String getFileNameFromUrl(String url){
        // Return if url is null or empty
        if(url == null || url.length() <= 0)
            return "UNKNOWN URL";
        // Index of the last possible slash
        int index = url.lastIndexOf("/");
        // A backslash is searched only when the string contains no forward slash.
        if(index == -1)
            index = url.lastIndexOf("\\");
        index++;
        // Return whole url if current no slash
        return url.substring(index, url.length());
    }

    /**
     * 生成n个*，每4个*前加一个空格，eg：" **** ****"
     */
    public static String buildMask(int n) {
        // A space precedes every fourth star, starting with the first, so n = 6 gives " **** **",
        // and n ≤ 0 gives "".
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < n; i++)
            if (i % 4 == 0) {
                sb.append(" *");
            } else {
                sb.append("*");
            }
        return sb.toString();
    }

    /**
     * 身份证号脱敏
     */
    public static String maskIdCard(String idCard) {
        if (idCard == null) {
            return "";
        }
        if (idCard.equals("")) {
            return "";
        }
        // Keeps the first four and last four characters and masks the middle: 18 characters give
        // four kept, buildMask(10) = " **** **** **", then four kept.
        return idCard.substring(0, 4) +
                buildMask(idCard.length() - 8) +
                idCard.substring(idCard.length() - 4, idCard.length());
    }

    /**
     * 保留首位，其余用*代替
     */
    public static String maskFirstChar(String idCard) {
        if (idCard == null) {
            return "";
        }
        if (idCard.equals("")) {
            return "";
        }
        // "abcde" gives "a" plus buildMask(4), which is "a ****".
        return idCard.substring(0, 1) +
                buildMask(idCard.length() - 1);
    }

    public static String maskPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.equals("")) {
            return "";
        }
        // Only 11-character input is masked, keeping indices 0–2 and 7–10, so "12345678901" gives
        // "123****8901"; every other length returns "".
        if (phone.length() == 11) {
            return phone.substring(0, 3) +
                    "****" +
                    phone.substring(7, 11);
        } else {
            return "";
        }
    }

    /**
     * 判断字符串中是否包含中文
     *
     * @return true:包含汉字，false:不包含汉字
     */
    public static boolean containsChinese(String string) {
        String str = "[\u4e00-\u9fa5]";
        // find() needs just one character in U+4E00–U+9FA5 anywhere in the string.
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(string);
        if (m.find()) {
            return true;
        } else {
            return false;
        }
    }

    public static int floatToInt(float f) {
        // The cast truncates toward zero (2.9 gives 2, -2.9 gives -2); NaN becomes 0 and
        // out-of-range values clamp to Integer.MIN_VALUE or Integer.MAX_VALUE.
        return (int) f;
    }
}
