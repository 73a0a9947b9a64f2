/*
 * Carries a list of Entry records, each describing one alert with its title, content, picture
 * link, display flags and a list of Button records. Entry and Button are static nested classes, so
 * either can be built on its own without a HomeNewDialogs instance. Every field is read and
 * written only through its matching getter and setter, with no checks, defaults or ordering
 * applied here.
 */
package com.bradevik.landlord.entity;

import java.util.List;

public class HomeNewDialogs {

    /**
     * Null until setList runs; the getter returns the stored reference itself, not a copy.
     */
    private List<Entry> list;

    public List<Entry> getList() {
        return list;
    }

    public void setList(List<Entry> list) {
        this.list = list;
    }

    public static class Entry {

        private String alert_id;

        private String alert_title;

        private String alert_content;

        private String pic_url;

        /**
         * show_close, alert_frequency, priority, can_close and alert_type are ints, so an unset
         * value reads as 0 and cannot be told apart from an explicit 0.
         */
        private int show_close;

        private int alert_frequency;

        /**
         * Separate from Button.urlscheme: the alert and each of its buttons carry their own value.
         */
        private String urlscheme;

        /**
         * The list keeps whatever order it was given; nothing here sorts entries by this value.
         */
        private int priority;

        private int can_close;

        private int alert_type;

        /**
         * Null until set; Buttons added through the returned list appear on this Entry because no
         * copy is made.
         */
        private List<Button> button_list;

        public String getAlert_content() {
            return alert_content;
        }

        public int getAlert_frequency() {
            return alert_frequency;
        }

        public String getAlert_id() {
            return alert_id;
        }

        public String getAlert_title() {
            return alert_title;
        }

        public int getAlert_type() {
            return alert_type;
        }

        public List<Button> getButton_list() {
            return button_list;
        }

        public int getCan_close() {
            return can_close;
        }

        public String getPic_url() {
            return pic_url;
        }

        public int getPriority() {
            return priority;
        }

        public int getShow_close() {
            return show_close;
        }

        public String getUrlscheme() {
            return urlscheme;
        }

        public void setAlert_content(String alert_content) {
            this.alert_content = alert_content;
        }

        public void setAlert_frequency(int alert_frequency) {
            this.alert_frequency = alert_frequency;
        }

        public void setAlert_id(String alert_id) {
            this.alert_id = alert_id;
        }

        public void setAlert_title(String alert_title) {
            this.alert_title = alert_title;
        }

        public void setAlert_type(int alert_type) {
            this.alert_type = alert_type;
        }

        public void setButton_list(List<Button> button_list) {
            this.button_list = button_list;
        }

        public void setCan_close(int can_close) {
            this.can_close = can_close;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setShow_close(int show_close) {
            this.show_close = show_close;
        }

        public void setUrlscheme(String urlscheme) {
            this.urlscheme = urlscheme;
        }
    }

    public static class Button {

        private String btn_id;

        private String btn_text;

        /**
         * An int like the Entry flags, so it reads 0 when never set.
         */
        private int btn_type;

        private String urlscheme;

        public String getBtn_id() {
            return btn_id;
        }

        public String getBtn_text() {
            return btn_text;
        }

        public int getBtn_type() {
            return btn_type;
        }

        public String getUrlscheme() {
            return urlscheme;
        }

        public void setBtn_id(String btn_id) {
            this.btn_id = btn_id;
        }

        public void setBtn_text(String btn_text) {
            this.btn_text = btn_text;
        }

        public void setBtn_type(int btn_type) {
            this.btn_type = btn_type;
        }

        public void setUrlscheme(String urlscheme) {
            this.urlscheme = urlscheme;
        }
    }
}
