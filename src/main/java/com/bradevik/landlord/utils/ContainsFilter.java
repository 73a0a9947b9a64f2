package com.bradevik.landlord.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContainsFilter {

    /**
     * Keeps, in their original order, the strings that contain keyword while ignoring case.
     * Pattern.quote makes keyword literal, so "a.b" matches only "a.b". An empty keyword keeps
     * every string, and a null element throws.
     */
    public static List<String> filterContaining(List<String> list, String keyword) {
        List<String> filteredList = new ArrayList<>();

        Pattern pattern = Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE);

        for (String str : list) {
            Matcher m = pattern.matcher(str);
            if (m.find()) {
                filteredList.add(str);
            }
        }

        return filteredList;
    }

}
