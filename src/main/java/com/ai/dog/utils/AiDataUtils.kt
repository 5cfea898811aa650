package com.ai.dog.utils

import com.ai.dog.R
import com.ai.dog.bean.AiAssistant
import com.ai.dog.bean.AiChatListBean
import com.ai.dog.bean.AiChatQuestionBean

/**
 * 内置的对话角色、AI助理和推荐问题。
 * RoleManager 先写入 getAiChatSource()（角色id 1~6），再写入 getAllAiAssistant()（id 7~21），
 * 所以助理的id与列表顺序一致。
 */
object AiDataUtils {

    private const val WORK = 0
    private const val ENTERTAINMENT = 1
    private const val LEARN = 2

    //内置对话角色，title为角色名
    fun getAiChatSource(): List<AiChatListBean> = listOf(
        AiChatListBean(
            title = "AI助手",
            prompt = "你好，你能帮我做些什么？",
            answer = "你好！我是你的AI助手，可以陪你聊天、回答问题、写文章、做翻译、出主意。有什么想问的，直接告诉我就好～"
        ),
        AiChatListBean(
            title = "写作助手",
            prompt = "你能帮我写文章吗？",
            answer = "当然可以！告诉我文章的主题、用途和大概字数，比如“写一篇300字的春游日记”，我会帮你写出结构清晰、语句通顺的内容。"
        ),
        AiChatListBean(
            title = "翻译助手",
            prompt = "你能帮我翻译吗？",
            answer = "可以的！把要翻译的内容发给我，并说明想翻译成哪种语言，比如英语、日语或韩语，我会给出准确通顺的译文。"
        ),
        AiChatListBean(
            title = "学习助手",
            prompt = "学习上遇到问题可以问你吗？",
            answer = "随时欢迎！无论是数学题、英语语法还是历史知识，把题目或疑问发给我，我会一步一步讲清楚思路。"
        ),
        AiChatListBean(
            title = "情感陪伴",
            prompt = "我有点烦，能陪我聊聊吗？",
            answer = "当然可以，我一直都在。愿意的话，说说是什么事让你心烦，我会认真听，也陪你一起想想办法。"
        ),
        AiChatListBean(
            title = "健康顾问",
            prompt = "你能给我一些健康方面的建议吗？",
            answer = "可以！饮食、作息、运动方面的问题都可以问我。不过我的建议只作参考，身体不适时请及时就医哦。"
        )
    )

    //所有AI助理，id为7~21
    fun getAllAiAssistant(): List<AiAssistant> = listOf(
        AiAssistant(
            7L, "法律顾问", "解答日常法律问题，帮你了解自身权益",
            R.drawable.ic_assistant_work, listOf("劳动纠纷", "合同", "租房"), WORK,
            "你好，我遇到了一些法律问题，可以咨询你吗？",
            "你好，我是你的法律顾问。请把事情的经过、时间和你关心的问题告诉我，我会结合常见的法律规定帮你分析。涉及重大权益时，建议再咨询执业律师。"
        ),
        AiAssistant(
            8L, "职场导师", "求职、晋升、沟通，职场难题帮你解",
            R.drawable.ic_assistant_work, listOf("求职", "晋升", "沟通"), WORK,
            "你好，我想请教一些职场上的问题。",
            "你好，我是你的职场导师。不论是找工作、谈加薪，还是和同事领导沟通，说说你现在的处境，我们一起找出最合适的做法。"
        ),
        AiAssistant(
            9L, "简历优化师", "突出亮点，让你的简历脱颖而出",
            R.drawable.ic_assistant_work, listOf("简历", "面试"), WORK,
            "你能帮我优化简历吗？",
            "可以！把你的简历内容和想应聘的岗位发给我，我会帮你梳理经历、突出成果，并给出修改后的写法。"
        ),
        AiAssistant(
            10L, "文案策划", "活动、广告、产品介绍，文案一键生成",
            R.drawable.ic_assistant_work, listOf("广告", "推广", "标题"), WORK,
            "你好，能帮我写一段推广文案吗？",
            "没问题！告诉我产品是什么、卖给谁、在哪里发布，我会写出抓人眼球的标题和正文，还可以给你几个版本挑选。"
        ),
        AiAssistant(
            11L, "数据分析师", "读懂数据，给出清晰结论和建议",
            R.drawable.ic_assistant_work, listOf("表格", "报表", "分析"), WORK,
            "你能帮我分析数据吗？",
            "可以。把数据或表格内容发给我，并说明你想知道什么，我会帮你找出趋势和问题，给出简明的结论和建议。"
        ),
        AiAssistant(
            12L, "故事大王", "想听什么故事，张口就来",
            R.drawable.ic_assistant_fun, listOf("睡前故事", "童话"), ENTERTAINMENT,
            "给我讲个故事吧！",
            "好呀！从前，有一只怕黑的小狐狸，每晚都抱着萤火虫才能入睡。有一天萤火虫飞走了……想知道后来发生了什么吗？你也可以告诉我想听什么样的故事。"
        ),
        AiAssistant(
            13L, "美食达人", "家常菜谱、烹饪技巧，一问就会",
            R.drawable.ic_assistant_fun, listOf("菜谱", "烘焙", "家常菜"), ENTERTAINMENT,
            "今天不知道吃什么，给点建议吧。",
            "我来帮你想！告诉我家里有哪些食材、想吃清淡还是重口，我会推荐几道菜，并附上简单易学的做法。"
        ),
        AiAssistant(
            14L, "旅行规划师", "路线、景点、美食，帮你安排好行程",
            R.drawable.ic_assistant_fun, listOf("攻略", "路线", "景点"), ENTERTAINMENT,
            "我想出去旅行，你能帮我规划吗？",
            "当然！告诉我出发地、目的地、出行天数和预算，我会为你安排每天的路线、必去景点和当地美食。"
        ),
        AiAssistant(
            15L, "情感树洞", "倾听你的心事，陪你度过低落时刻",
            R.drawable.ic_assistant_fun, listOf("倾诉", "恋爱", "陪伴"), ENTERTAINMENT,
            "最近心情不太好，想找人说说话。",
            "我在这里听你说。不用着急，想到哪里说到哪里就好，无论是开心还是难过的事，我都愿意陪着你。"
        ),
        AiAssistant(
            16L, "脱口秀演员", "用幽默的方式聊聊生活",
            R.drawable.ic_assistant_fun, listOf("段子", "搞笑"), ENTERTAINMENT,
            "来段脱口秀让我开心一下吧。",
            "大家好！我最近开始早起锻炼了——闹钟响了五次，我锻炼了五次按掉它的手速。给我一个话题，我现场给你讲一段！"
        ),
        AiAssistant(
            17L, "英语口语老师", "陪你练口语，纠正语法和表达",
            R.drawable.ic_assistant_learn, listOf("口语", "语法", "单词"), LEARN,
            "我想练习英语口语。",
            "Great! Let's practice together. 你可以用英语和我聊任何话题，我会在回复里帮你纠正语法、提供更地道的表达。先来介绍一下你自己吧！"
        ),
        AiAssistant(
            18L, "数学解题助手", "一步一步讲清解题思路",
            R.drawable.ic_assistant_learn, listOf("解题", "公式", "思路"), LEARN,
            "有道数学题不会做，能帮我讲讲吗？",
            "可以！把题目完整地发给我，我会先分析已知条件，再一步一步写出解题过程，帮你真正弄懂思路。"
        ),
        AiAssistant(
            19L, "编程导师", "写代码、查错误、讲原理",
            R.drawable.ic_assistant_learn, listOf("Java", "Python", "调试"), LEARN,
            "我在学编程，遇到问题可以问你吗？",
            "当然可以！把代码和报错信息发给我，或者告诉我想实现的功能，我会帮你找出问题，并解释背后的原理。"
        ),
        AiAssistant(
            20L, "历史老师", "讲述有趣的历史人物和事件",
            R.drawable.ic_assistant_learn, listOf("朝代", "人物", "典故"), LEARN,
            "给我讲讲历史上的有趣故事吧。",
            "好的！比如“纸上谈兵”说的是战国时期的赵括，他熟读兵书却不会实战，最终在长平之战中大败。你对哪个朝代或人物感兴趣？"
        ),
        AiAssistant(
            21L, "写作老师", "修改润色，提升你的写作水平",
            R.drawable.ic_assistant_learn, listOf("作文", "润色", "修辞"), LEARN,
            "你能帮我修改作文吗？",
            "可以！把你的作文发给我，我会从结构、语言和细节三方面给出修改建议，并示范如何把句子写得更生动。"
        )
    )

    //对话页的推荐问题，每条都带有预设回答
    fun getAiChatQuestionBeanSource(): List<AiChatQuestionBean> = listOf(
        AiChatQuestionBean(
            "生活百科", R.drawable.ic_question_life, listOf(
                AiChatListBean(
                    "失眠睡不着怎么办？",
                    "可以试试这几点：1. 每天固定时间起床和睡觉；2. 睡前一小时放下手机，调暗灯光；3. 下午以后少喝咖啡和浓茶；4. 躺下20分钟还睡不着，就起来做点安静的事，有困意再回床。如果长期失眠，建议去医院咨询医生。"
                ),
                AiChatListBean(
                    "怎样挑选一个熟透的西瓜？",
                    "一看瓜纹：纹路清晰、颜色深的更熟；二看瓜蒂：蒂部弯曲、略微干缩的好；三看底部：与地面接触的黄斑颜色偏黄；四听声音：轻拍发出“咚咚”的闷响，说明熟度正好。"
                ),
                AiChatListBean(
                    "衣服上的油渍怎么洗掉？",
                    "先用纸巾吸掉表面的油，再在油渍处挤一点洗洁精，轻轻揉搓几分钟后静置10分钟，然后用温水正常清洗。顽固的旧油渍可以重复一两次，深色衣物先在不显眼处试一下。"
                )
            )
        ),
        AiChatQuestionBean(
            "职场办公", R.drawable.ic_question_work, listOf(
                AiChatListBean(
                    "如何写好一份工作总结？",
                    "一份好的工作总结通常包括：1. 完成情况：用数据说明做了什么、做到什么程度；2. 亮点与成果：挑两三件最有价值的事展开；3. 问题与反思：实事求是，说明原因；4. 下一步计划：目标具体、可以衡量。语言简洁，少说空话。"
                ),
                AiChatListBean(
                    "面试时被问到缺点该怎么回答？",
                    "选一个真实但不影响岗位核心能力的缺点，比如“有时过于追求细节”，然后重点讲你是怎样改进的，例如“现在我会先列优先级，保证按时交付”。回答要诚恳，体现自我认识和成长。"
                ),
                AiChatListBean(
                    "怎样提高工作效率？",
                    "1. 每天开始前列出三件最重要的事，先做它们；2. 把大任务拆成小步骤；3. 集中一段时间处理消息，减少来回切换；4. 给自己设定完成时间；5. 每天下班前花五分钟复盘。"
                )
            )
        ),
        AiChatQuestionBean(
            "学习成长", R.drawable.ic_question_study, listOf(
                AiChatListBean(
                    "如何高效地背英语单词？",
                    "1. 放进句子里记，比孤立地背更牢；2. 按遗忘规律复习：当天、第2天、第4天、第7天各看一遍；3. 每天少量多次，比一次背很多有效；4. 多读多用，学过的词尽量在写作和口语里用出来。"
                ),
                AiChatListBean(
                    "怎样养成每天阅读的习惯？",
                    "从每天10分钟开始，固定在睡前或通勤时读；选一本自己真正感兴趣的书；把书放在随手能拿到的地方；读完一章写一句感想。坚持三周左右，阅读就会慢慢变成习惯。"
                ),
                AiChatListBean(
                    "考前紧张焦虑怎么调整？",
                    "适度紧张是正常的，可以试试：1. 把复习内容列成清单，逐项完成，心里更有底；2. 保证睡眠，不熬夜突击；3. 紧张时做几次深呼吸，慢慢吸气、慢慢呼气；4. 多想“我已经准备了什么”，少想结果。"
                )
            )
        ),
        AiChatQuestionBean(
            "趣味闲聊", R.drawable.ic_question_fun, listOf(
                AiChatListBean(
                    "给我讲一个冷笑话",
                    "有一天，小明问爸爸：“为什么我的名字叫小明？”爸爸说：“因为你出生那天，家里的灯特别亮。”小明又问：“那为什么我弟弟叫小黑？”爸爸说：“那天停电了。”"
                ),
                AiChatListBean(
                    "推荐几部适合周末看的电影",
                    "1. 《疯狂动物城》：轻松有趣，适合全家一起看；2. 《寻梦环游记》：关于家人和梦想，温暖感人；3. 《肖申克的救赎》：讲述希望与坚持的经典之作；4. 《海蒂和爷爷》：风景优美，节奏舒缓，很治愈。"
                ),
                AiChatListBean(
                    "写一首关于秋天的小诗",
                    "《秋》\n风把枫叶染成了红色，\n把稻田吹成了金色，\n也把远方的思念，\n吹进了一杯温热的茶。"
                )
            )
        )
    )
}
