package com.galvazo.ywkjee.Util;

/**
 * Label <-> code of the option lists shown in the pickers (PtjobCreateActivity,
 * SearcherCreateActivity, the part-time search filters). The label arrays hold the pickers'
 * texts in their order; the code at the same index is what the server takes and returns.
 */
public class OptionUtils {

    private static final String[] SORT = {"传单/举牌", "促销/导购", "销售/业务", "服务员/店员",
            "礼仪/模特", "文员/客服", "快递/配送", "老师/家教",
            "美工/设计", "技工/普工", "会计/出纳", "活动执行/安保",
            "其它"};
    /**
     * Must keep the same length and order as SORT. Codes 1..13 follow the picker order.
     */
    private static final String[] SORT_NO = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"};
    public static final String[] EDU = {"学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};
    /**
     * Steps of 10 in EDU order: "本科" is index 5, code "50".
     */
    private static final String[] EDU_NO = {"0", "10", "20", "30", "40", "50", "60", "70"};
    private static final String[] TERM = {"不长期", "长期"};
    public static final String[] SEX = {"男女不限", "男", "女"};
    /** Experience labels (the full-time job form keeps their codes). */
    public static final String[] EXP = {"经验不限", "在校学生", "应届毕业生", "1年以上", "2年以上", "3年以上",
            "4年以上", "5年以上", "6年以上", "7年以上", "8年以上", "9年以上", "10年以上"};
    private static final String[] PHOTO = {"否", "是"};
    private static final String[] WAGEUNIT = {"元/小时", "元/天", "元/周", "元/月", "元/次"};
    private static final String[] WAGEWAY = {"日结", "周结", "月结", "完工结算"};
    /**
     * NO holds i at index i, so a code is also the index of its label. NO1 starts at 1, for the
     * lists coded from 1.
     */
    private static final String[] NO = {"0", "1", "2", "3", "4", "5"};
    private static final String[] NO1 = {"1", "2", "3", "4", "5"};

    /** The entry of to at the index where from holds value; def when value is not in from. */
    private static String map(String[] from, String[] to, String value, String def) {
        // Stops at the shorter array. With NO and TERM only "0" and "1" can match, and "2".."5"
        // give def.
        for (int i = 0; i < from.length && i < to.length; i++) {
            // A null value matches nothing and gives def.
            if (from[i].equals(value)) {
                return to[i];
            }
        }
        return def;
    }

    /** Part-time type label to type_id; any other label (such as a "不限" entry) gives "" = all types. */
    public static String optionSortNo(String label) {
        return map(SORT, SORT_NO, label, "");
    }

    /** Education label to code ("学历不限" 0, "初中" 10 ... "博士" 70). */
    public static String optionEduNo(String label) {
        return map(EDU, EDU_NO, label, "0");
    }

    /** long_term code to label: "0" 不长期, "1" 长期. */
    public static String optionTerm(String code) {
        return map(NO, TERM, code, "");
    }

    public static String optionTermNo(String label) {
        // "长期" gives "1"; an unknown label gives "0".
        return map(TERM, NO, label, "0");
    }

    /** Sex code to label: "0" 男女不限, "1" 男, "2" 女. */
    public static String optionSex(String code) {
        return map(NO, SEX, code, "");
    }

    public static String optionSexNo(String label) {
        // "女" gives "2"; an unknown label gives "0".
        return map(SEX, NO, label, "0");
    }

    /** chkphoto_open code to label: "0" 否, "1" 是. */
    public static String optionPhoto(String code) {
        return map(NO, PHOTO, code, "");
    }

    /**
     * Head count as shown. The row's text goes back into the number editor and from there to the
     * server as it is, so the count shows as the number itself ("0" = 若干人, as the editor's hint
     * says).
     */
    public static String optionNop(String code) {
        return code;
    }

    /** Wage unit label to code, "元/小时" 1 ... "元/次" 5. */
    public static String optionWageunitNo(String label) {
        return map(WAGEUNIT, NO1, label, "1");
    }

    /** Wage method label to code, "日结" 1 ... "完工结算" 4. */
    public static String optionWagewayNo(String label) {
        return map(WAGEWAY, NO1, label, "1");
    }

    /**
     * free_time code to its cell in the 4-column timetable grid (header row "", 上午, 中午, 下午,
     * then one row per day 周一..周日 with the day name in column 0). Codes run 1..21 day by day:
     * 1 周一上午, 2 周一中午, 3 周一下午, 4 周二上午 ... 21 周日下午; code 1 is cell 5, code 21 cell 31.
     */
    public static int getChoose2(int code) {
        // Row is 1 + (code-1)/3 and column is 1 + (code-1)%3. Code 4 (周二上午) gives 4 + 4 + 0 + 1 =
        // 9. Only 1..21 land on slot cells; code 0 gives 4, the 周一 label cell.
        return 4 + 4 * ((code - 1) / 3) + (code - 1) % 3 + 1;
    }
}
