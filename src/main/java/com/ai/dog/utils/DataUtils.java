/*
 * Provides a two-decimal division helper, removal of a page's entry from MyApplication.innerADMap,
 * and the catalog of sixteen AI writing types. getTypeList builds the catalog once under the class
 * lock, caches it in a static field and returns the same array to every caller. getType searches
 * that array by id, and getTypeIconId picks a drawable from a type's category label. The private
 * factories marks, line, text, number, choice and words are used only inside the catalog table,
 * and each returns a new Attr or array per call.
 */
package com.ai.dog.utils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.ai.dog.MyApplication;
import com.ai.dog.R;
import com.ai.dog.bean.TypeBean;
import com.ai.dog.bean.TypeBean.Attr;
import com.ai.dog.bean.TypeBean.Example;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值计算、AI写作的创作类型目录、插屏广告标记
 */
public class DataUtils {

    /**
     * These labels are stored as each TypeBean's categoryName and are also the cases matched in
     * getTypeIconId, so a label must be spelled the same in both places or its types get the fun
     * icon.
     */
    private static final String WORK = "AI工作";
    private static final String STUDY = "AI学习";
    private static final String LIFE = "AI生活";
    private static final String FUN = "AI娱乐";

    /**
     * Stays null until the first getTypeList call and is never replaced afterwards. Callers share
     * this one array, so a change to an element is seen by every later caller.
     */
    private static TypeBean[] typeList;

    //除法，保留两位小数
    public static double div(double v1, double v2) {
        // Both operands go through Double.toString so BigDecimal works on the short decimal text,
        // for example 0.1 rather than its binary expansion. For example, div(10, 3) gives 3.33 and
        // div(2, 3) gives 0.67 under HALF_UP. A v2 of 0 makes divide throw ArithmeticException,
        // and NaN or an infinite value gives text that the BigDecimal constructor rejects with
        // NumberFormatException.
        return new BigDecimal(Double.toString(v1))
                .divide(new BigDecimal(Double.toString(v2)), 2, RoundingMode.HALF_UP).doubleValue();
    }

    //移除该页面的插屏广告标记
    public static void deleteInnerKey(String activityLocalClassName) {
        MyApplication.innerADMap.remove(activityLocalClassName);
    }

    /**
     * Builds the catalog first if needed, then scans it in order and returns the first entry with
     * this id. Ids 1 to 16 each occur once, so at most one entry matches; any other id, such as 0
     * or 17, gives null.
     */
    @Nullable
    public static TypeBean getType(int typeId) {
        for (TypeBean type : getTypeList()) {
            if (type.id == typeId) {
                return type;
            }
        }
        return null;
    }

    /**
     * The String switch compares labels with equals, so FUN and any label other than the first
     * three fall to the default fun icon. A null categoryName throws NullPointerException.
     */
    @DrawableRes
    public static int getTypeIconId(TypeBean type) {
        switch (type.categoryName) {
            case WORK:
                return R.drawable.ic_type_work;
            case STUDY:
                return R.drawable.ic_type_study;
            case LIFE:
                return R.drawable.ic_type_life;
            default:
                return R.drawable.ic_type_fun;
        }
    }

    /**
     * Returns the array that Java builds for the varargs, which lets the table write option lists
     * inline.
     */
    private static String[] marks(String... marks) {
        return marks;
    }

    //单行输入
    private static Attr line(String title, String hint) {
        // line, text and number differ only in the third Attr argument (1, 2 or 3). All three pass
        // a null option list and true.
        return new Attr(title, null, 1, true, hint);
    }

    //多行输入
    private static Attr text(String title, String hint) {
        return new Attr(title, null, 2, true, hint);
    }

    //数字输入
    private static Attr number(String title, String hint) {
        return new Attr(title, null, 3, true, hint);
    }

    //选项，选“自定义”时输入
    private static Attr choice(String title, String[] markList, String hint) {
        // Unlike the other factories, choice passes its option list and false, and always uses
        // kind 1. Not every list offers 自定义: the lists for 性别, 运动习惯 and 诗体 do not.
        return new Attr(title, markList, 1, false, hint);
    }

    private static Attr words() {
        // Each call builds a new Attr, so types that use words() do not share one instance.
        return number("字数", "请输入结果字数，不超过1000字");
    }

    //所有创作类型
    public static synchronized TypeBean[] getTypeList() {
        if (typeList != null) {
            return typeList;
        }
        // Each entry holds an id, title, short description, category label, a boolean, its Attr
        // array and an Example. In every entry the Example has one value per Attr, in the same
        // order; type 9, for example, pairs 姓氏, 性别, 寓意 and 名字个数 with "李", "女孩", "温柔聪慧" and "5".
        // Every example value for a choice is one of that choice's options. Ids must stay unique
        // because getType returns the first match.
        typeList = new TypeBean[]{
                new TypeBean(1, "工作周报", "一键总结本周工作，条理清晰", WORK, true,
                        new Attr[]{
                                text("工作内容", "请输入本周完成的主要工作"),
                                line("岗位", "请输入您的岗位，如产品经理"),
                                choice("风格", marks("简洁", "详细", "正式", "自定义"), "请输入想要的风格"),
                                words()},
                        new Example("完成登录模块开发，修复3个线上问题，参与下季度需求评审", "安卓开发工程师", "简洁", "300")),
                new TypeBean(2, "营销文案", "突出卖点，写出吸引人的推广文案", WORK, false,
                        new Attr[]{
                                line("产品名称", "请输入产品名称"),
                                text("产品卖点", "请输入产品的主要卖点"),
                                choice("投放平台", marks("小红书", "抖音", "公众号", "自定义"), "请输入投放平台"),
                                words()},
                        new Example("山泉柠檬茶", "低糖清爽、真实柠檬切片、冰镇口感更佳", "小红书", "200")),
                new TypeBean(3, "会议纪要", "把零散的会议记录整理成规范纪要", WORK, false,
                        new Attr[]{
                                line("会议主题", "请输入会议主题"),
                                text("会议要点", "请输入会议中讨论的要点"),
                                choice("格式", marks("条目式", "段落式", "自定义"), "请输入想要的格式")},
                        new Example("新版本上线安排", "周五提测；下周三灰度发布；客服提前准备常见问题", "条目式")),
                new TypeBean(4, "邮件撰写", "得体的工作邮件，一写就好", WORK, false,
                        new Attr[]{
                                line("收件人", "请输入收件人的身份，如客户"),
                                text("邮件目的", "请输入这封邮件要说明的事情"),
                                choice("语气", marks("正式", "礼貌", "轻松", "自定义"), "请输入想要的语气")},
                        new Example("合作方负责人", "告知项目交付时间推迟一周，并说明原因", "礼貌")),
                new TypeBean(5, "作文", "按题目和年级写出结构完整的作文", STUDY, true,
                        new Attr[]{
                                line("作文题目", "请输入作文题目"),
                                choice("年级", marks("小学", "初中", "高中", "自定义"), "请输入年级"),
                                choice("文体", marks("记叙文", "议论文", "说明文", "自定义"), "请输入文体"),
                                words()},
                        new Example("难忘的一天", "初中", "记叙文", "600")),
                new TypeBean(6, "知识问答", "有问必答，讲清楚来龙去脉", STUDY, true,
                        new Attr[]{
                                text("问题", "请输入您想了解的问题"),
                                choice("详细程度", marks("简要", "详细", "自定义"), "请输入回答要求")},
                        new Example("为什么天空是蓝色的？", "简要")),
                new TypeBean(7, "万能翻译", "多种语言互译，准确通顺", STUDY, true,
                        new Attr[]{
                                text("内容", "请输入需要翻译的内容"),
                                choice("目标语言", marks("英语", "日语", "韩语", "中文", "自定义"), "请输入目标语言")},
                        new Example("今天天气很好，我们一起去公园散步吧。", "英语")),
                new TypeBean(8, "读书笔记", "提炼要点，写下读后感", STUDY, false,
                        new Attr[]{
                                line("书名", "请输入书名"),
                                text("读后感受", "请输入您读完后的感受或印象深刻的内容"),
                                words()},
                        new Example("《平凡的世界》", "孙少平在困境中不放弃读书和劳动，让我很受触动", "500")),
                new TypeBean(9, "起名字", "结合姓氏和寓意，起个好名字", LIFE, true,
                        new Attr[]{
                                line("姓氏", "请输入姓氏"),
                                choice("性别", marks("男孩", "女孩", "不限"), "请输入性别"),
                                line("寓意", "请输入希望名字带有的寓意"),
                                number("名字个数", "请输入需要的名字个数，最多20个")},
                        new Example("李", "女孩", "温柔聪慧", "5")),
                new TypeBean(10, "减肥计划", "根据身体情况定制饮食和运动计划", LIFE, false,
                        new Attr[]{
                                number("身高", "请输入身高（厘米）"),
                                number("体重", "请输入体重（公斤）"),
                                number("目标体重", "请输入目标体重（公斤）"),
                                choice("运动习惯", marks("几乎不运动", "偶尔运动", "经常运动"), "请输入运动习惯")},
                        new Example("165", "62", "55", "偶尔运动")),
                new TypeBean(11, "旅行攻略", "路线、美食、住宿，一份攻略全搞定", LIFE, false,
                        new Attr[]{
                                line("目的地", "请输入旅行目的地"),
                                choice("天数", marks("1天", "3天", "5天", "自定义"), "请输入旅行天数"),
                                choice("偏好", marks("美食", "风景", "人文", "自定义"), "请输入出行偏好")},
                        new Example("杭州", "3天", "风景")),
                new TypeBean(12, "生日祝福", "走心的祝福语，送给重要的人", LIFE, false,
                        new Attr[]{
                                choice("对象", marks("父母", "朋友", "恋人", "同事", "自定义"), "请输入祝福对象"),
                                line("称呼", "请输入对方的称呼"),
                                choice("风格", marks("温馨", "幽默", "文艺", "自定义"), "请输入想要的风格")},
                        new Example("朋友", "小雨", "幽默")),
                new TypeBean(13, "小说大纲", "输入题材和梗概，生成章节大纲", FUN, false,
                        new Attr[]{
                                choice("题材", marks("都市", "玄幻", "悬疑", "言情", "自定义"), "请输入小说题材"),
                                text("故事梗概", "请输入故事的大致情节"),
                                words()},
                        new Example("悬疑", "一名快递员在送件时发现收件人三年前就已失踪", "800")),
                new TypeBean(14, "短剧脚本", "有反转有笑点的短剧脚本", FUN, true,
                        new Attr[]{
                                text("剧情主题", "请输入短剧的主题或情节"),
                                choice("时长", marks("1分钟", "3分钟", "5分钟", "自定义"), "请输入时长"),
                                choice("风格", marks("搞笑", "反转", "温情", "自定义"), "请输入想要的风格")},
                        new Example("外卖小哥意外成为公司面试官", "3分钟", "反转")),
                new TypeBean(15, "朋友圈文案", "随手一发就有好文案", FUN, false,
                        new Attr[]{
                                line("场景", "请输入发朋友圈的场景，如周末露营"),
                                choice("风格", marks("文艺", "搞笑", "简短", "自定义"), "请输入想要的风格")},
                        new Example("周末和朋友去海边看日出", "文艺")),
                new TypeBean(16, "藏头诗", "把想说的话藏进诗里", FUN, false,
                        new Attr[]{
                                line("藏头内容", "请输入要藏在句首的字，如生日快乐"),
                                choice("诗体", marks("五言", "七言"), "请输入诗体")},
                        new Example("生日快乐", "七言")),
        };
        return typeList;
    }
}
