/*
 * Maps each string resource name of com.lanberen.qsw to the fixed int ID that Android resource
 * lookups such as Resources.getString(int) accept, so code can name a string by field rather than
 * by raw number. The class holds only constants and a private constructor, with no methods, no
 * mutable state and no call order to keep. Every value shares the high part 0x7f10, and in this
 * file each field's value is larger than the one above it, matching the ascending name order of
 * the fields. Names fall into runs by prefix (agc_, agc_plugin_, common_permission_) plus a few
 * single app strings.
 */
package com.lanberen.qsw;

/**
 * Holds the integer IDs of the string resources for package com.lanberen.qsw. Every field is a
 * static final int compile-time constant, so javac copies the number into each class that reads
 * it. A class compiled against one build of this file keeps the old number after the strings
 * change, so callers must be rebuilt together with it. Each ID packs three parts as 0xPPTTEEEE:
 * package 0x7f, type 0x10 for the strings here, and a 16-bit entry index. For example, app_name is
 * 0x7f1000b0, which is package 0x7f, type 0x10, entry 0xb0 = 176.
 */
public final class R$string {
    /**
     * ad_close_content holds the lowest ID here, 0x7f100034, whose entry part 0x34 is 52. A field
     * is only a number: printing or concatenating it yields the int, and the text itself has to be
     * fetched through a resource lookup.
     */
    public static final int ad_close_content = 0x7f100034;
    /**
     * The 59 agc_ fields form one unbroken run from 0x7f100038 (entry 56) to 0x7f100072 (entry
     * 114), since 114 - 56 + 1 = 59. Their hex suffixes are used as names as they stand; an ID can
     * be reached only by the full field name, not computed from the suffix.
     */
    public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f100038;
    public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f100039;
    public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f10003a;
    public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f10003b;
    public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f10003c;
    public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f10003d;
    /**
     * This suffix, 1F79ACBA…, has no agc_plugin_ twin; the same holds for B9EAB77A…, D96112F0… and
     * F56D9E20… below, so four agc_ names stand alone and the two runs are not a one-to-one
     * pairing.
     */
    public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f10003e;
    public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f10003f;
    public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f100040;
    public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f100041;
    public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f100042;
    public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f100043;
    public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f100044;
    public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f100045;
    public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f100046;
    public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f100047;
    public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f100048;
    public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f100049;
    public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f10004a;
    public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f10004b;
    public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f10004c;
    public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f10004d;
    public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f10004e;
    public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f10004f;
    public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f100050;
    public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f100051;
    public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f100052;
    public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f100053;
    public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f100054;
    public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f100055;
    public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f100056;
    public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f100057;
    public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f100058;
    public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f100059;
    public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f10005a;
    public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f10005b;
    public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f10005c;
    public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f10005d;
    public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f10005e;
    public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f10005f;
    public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f100060;
    public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f100061;
    public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f100062;
    public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f100063;
    public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f100064;
    public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f100065;
    public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f100066;
    public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f100067;
    public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f100068;
    public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f100069;
    public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f10006a;
    public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f10006b;
    public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f10006c;
    public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f10006d;
    public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f10006e;
    public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f10006f;
    public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f100070;
    public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f100071;
    /**
     * FD0DD1D9… closes the agc_ run at 0x72 (114); the very next entry already belongs to the
     * agc_plugin_ run.
     */
    public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f100072;
    /**
     * The 57 agc_plugin_ fields continue straight on from 0x72 and run from 0x7f100073 (entry 115)
     * to 0x7f1000ab (entry 171). A shared suffix does not mean a fixed distance between the two
     * IDs: for 02CAC09A… the IDs are 0x38 and 0x73, 59 apart, while for FD0DD1D9… they are 0x72
     * and 0xab, 57 apart, because the unpaired names shift the count.
     */
    public static final int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 0x7f100073;
    public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 0x7f100074;
    public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 0x7f100075;
    public static final int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 0x7f100076;
    public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f100077;
    public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 0x7f100078;
    /**
     * 20C39C42… exists only in the agc_plugin_ run, as does DA2F073E… further down; with the four
     * agc_-only names this gives 59 - 4 = 55 shared suffixes, matching 57 - 2 = 55.
     */
    public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 0x7f100079;
    public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f10007a;
    public static final int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 0x7f10007b;
    public static final int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 0x7f10007c;
    public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f10007d;
    public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 0x7f10007e;
    public static final int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 0x7f10007f;
    public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f100080;
    public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 0x7f100081;
    public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 0x7f100082;
    public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 0x7f100083;
    public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 0x7f100084;
    public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f100085;
    public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 0x7f100086;
    public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 0x7f100087;
    public static final int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 0x7f100088;
    public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f100089;
    public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 0x7f10008a;
    public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 0x7f10008b;
    public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f10008c;
    public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 0x7f10008d;
    public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 0x7f10008e;
    public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 0x7f10008f;
    public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 0x7f100090;
    public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 0x7f100091;
    public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 0x7f100092;
    public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 0x7f100093;
    public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 0x7f100094;
    public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 0x7f100095;
    public static final int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 0x7f100096;
    public static final int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 0x7f100097;
    public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f100098;
    public static final int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 0x7f100099;
    public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 0x7f10009a;
    public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 0x7f10009b;
    public static final int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 0x7f10009c;
    public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f10009d;
    public static final int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 0x7f10009e;
    public static final int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 0x7f10009f;
    public static final int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 0x7f1000a0;
    public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 0x7f1000a1;
    public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 0x7f1000a2;
    public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 0x7f1000a3;
    public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 0x7f1000a4;
    public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 0x7f1000a5;
    /**
     * DA2F073E… is the second agc_plugin_ suffix with no agc_ twin; it sits between the C84FA388…
     * and E0F2A5F7… entries.
     */
    public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 0x7f1000a6;
    public static final int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 0x7f1000a7;
    public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 0x7f1000a8;
    public static final int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 0x7f1000a9;
    public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 0x7f1000aa;
    public static final int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 0x7f1000ab;
    /**
     * Entry numbers skip between groups: agc_plugin_ ends at 0xab, app_name sits at 0xb0, and
     * common_permission_ starts at 0xc4, so no ID can be worked out by counting fields from a
     * known one. If a stale class passes an ID the running resources lack, Resources.getString
     * throws Resources.NotFoundException.
     */
    public static final int app_name = 0x7f1000b0;
    /**
     * The 71 common_permission_ fields are one unbroken run from 0x7f1000c4 (196) to 0x7f10010a
     * (266): 266 - 196 + 1 = 71.
     */
    public static final int common_permission_access_media_location = 0x7f1000c4;
    /**
     * The api29 and api30 names are two separate entries, 0xc5 and 0xc6; nothing in this class
     * chooses between them, so the caller must pass the one it wants.
     */
    public static final int common_permission_activity_recognition_api29 = 0x7f1000c5;
    public static final int common_permission_activity_recognition_api30 = 0x7f1000c6;
    public static final int common_permission_alarms_reminders = 0x7f1000c7;
    public static final int common_permission_alert = 0x7f1000c8;
    public static final int common_permission_all_file_access = 0x7f1000c9;
    /**
     * allow_notifications at 0xca is followed by _access, _function and _objective at 0xcb, 0xcc
     * and 0xcd, so this base has three variants rather than two.
     */
    public static final int common_permission_allow_notifications = 0x7f1000ca;
    public static final int common_permission_allow_notifications_access = 0x7f1000cb;
    public static final int common_permission_allow_notifications_function = 0x7f1000cc;
    public static final int common_permission_allow_notifications_objective = 0x7f1000cd;
    public static final int common_permission_apps_with_usage_access = 0x7f1000ce;
    public static final int common_permission_background_default_option_label = 0x7f1000cf;
    public static final int common_permission_background_location_fail_hint = 0x7f1000d0;
    public static final int common_permission_background_sensors_fail_hint = 0x7f1000d1;
    /**
     * bluetooth, bluetooth_function and bluetooth_objective sit on consecutive IDs 0xd2, 0xd3 and
     * 0xd4. The same base, _function, _objective shape on three consecutive IDs recurs for camera,
     * display_over_other_apps, image_and_video, microphone, music_and_audio, phone and storage.
     */
    public static final int common_permission_bluetooth = 0x7f1000d2;
    public static final int common_permission_bluetooth_function = 0x7f1000d3;
    public static final int common_permission_bluetooth_objective = 0x7f1000d4;
    /**
     * body_sensors and body_sensors_background are 0xd5 and 0xd6; the background form is a
     * separate resource with its own ID and needs its own lookup.
     */
    public static final int common_permission_body_sensors = 0x7f1000d5;
    public static final int common_permission_body_sensors_background = 0x7f1000d6;
    public static final int common_permission_calendar = 0x7f1000d7;
    public static final int common_permission_call_logs = 0x7f1000d8;
    public static final int common_permission_camera = 0x7f1000d9;
    public static final int common_permission_camera_function = 0x7f1000da;
    public static final int common_permission_camera_objective = 0x7f1000db;
    public static final int common_permission_comma = 0x7f1000dc;
    public static final int common_permission_contacts = 0x7f1000dd;
    /**
     * Being constant expressions, these fields can serve as case labels in a switch; no two fields
     * in this class share a value, so any mix of them in one switch compiles without a
     * duplicate-label error.
     */
    public static final int common_permission_denied = 0x7f1000de;
    public static final int common_permission_description = 0x7f1000df;
    public static final int common_permission_display_over_other_apps = 0x7f1000e0;
    public static final int common_permission_display_over_other_apps_function = 0x7f1000e1;
    public static final int common_permission_display_over_other_apps_objective = 0x7f1000e2;
    public static final int common_permission_do_not_disturb_access = 0x7f1000e3;
    public static final int common_permission_fail_assign_hint = 0x7f1000e4;
    public static final int common_permission_fail_hint = 0x7f1000e5;
    public static final int common_permission_get_installed_apps = 0x7f1000e6;
    public static final int common_permission_goto_setting_page = 0x7f1000e7;
    /**
     * common_permission_granted (0xe8) and common_permission_denied (0xde) are ten entries apart,
     * not neighbours; each is its own resource, so one ID can't be derived from the other.
     */
    public static final int common_permission_granted = 0x7f1000e8;
    public static final int common_permission_ignore_battery_optimize = 0x7f1000e9;
    public static final int common_permission_image_and_video = 0x7f1000ea;
    public static final int common_permission_image_and_video_function = 0x7f1000eb;
    public static final int common_permission_image_and_video_objective = 0x7f1000ec;
    public static final int common_permission_install_unknown_apps = 0x7f1000ed;
    /**
     * location is not a plain triple: location_background takes 0xef between the base at 0xee and
     * location_function at 0xf0, so location_objective lands on 0xf1.
     */
    public static final int common_permission_location = 0x7f1000ee;
    public static final int common_permission_location_background = 0x7f1000ef;
    public static final int common_permission_location_function = 0x7f1000f0;
    public static final int common_permission_location_objective = 0x7f1000f1;
    /**
     * The three manual_assign_fail_ names take 0xf2 to 0xf4, ordered background_location,
     * background_sensors, then the bare hint, before manual_fail_hint at 0xf5.
     */
    public static final int common_permission_manual_assign_fail_background_location_hint = 0x7f1000f2;
    public static final int common_permission_manual_assign_fail_background_sensors_hint = 0x7f1000f3;
    public static final int common_permission_manual_assign_fail_hint = 0x7f1000f4;
    public static final int common_permission_manual_fail_hint = 0x7f1000f5;
    public static final int common_permission_media_location_hint_fail = 0x7f1000f6;
    public static final int common_permission_message = 0x7f1000f7;
    public static final int common_permission_microphone = 0x7f1000f8;
    public static final int common_permission_microphone_function = 0x7f1000f9;
    public static final int common_permission_microphone_objective = 0x7f1000fa;
    public static final int common_permission_modify_system_settings = 0x7f1000fb;
    public static final int common_permission_music_and_audio = 0x7f1000fc;
    public static final int common_permission_music_and_audio_function = 0x7f1000fd;
    public static final int common_permission_music_and_audio_objective = 0x7f1000fe;
    /**
     * nearby_devices at 0xff (255) and phone at 0x100 (256) straddle a byte boundary; the entry
     * part is 16 bits so order holds, but comparing only the low byte of two IDs would make phone
     * (0x00) look smaller.
     */
    public static final int common_permission_nearby_devices = 0x7f1000ff;
    public static final int common_permission_phone = 0x7f100100;
    public static final int common_permission_phone_function = 0x7f100101;
    public static final int common_permission_phone_objective = 0x7f100102;
    public static final int common_permission_picture_in_picture = 0x7f100103;
    public static final int common_permission_post_notifications = 0x7f100104;
    public static final int common_permission_sms = 0x7f100105;
    public static final int common_permission_storage = 0x7f100106;
    public static final int common_permission_storage_function = 0x7f100107;
    public static final int common_permission_storage_objective = 0x7f100108;
    public static final int common_permission_unknown = 0x7f100109;
    public static final int common_permission_vpn = 0x7f10010a;
    /**
     * coupon_rule at 0x10b follows common_permission_vpn at 0x10a with no gap, so the end of the
     * common_permission_ run is marked only by the change of name.
     */
    public static final int coupon_rule = 0x7f10010b;
    public static final int device_is_seelp = 0x7f10010e;
    public static final int download_app = 0x7f100110;
    /**
     * first_install_privacyAgreement (0x116, 278) and flow_recharge_reason (0x117, 279) are
     * adjacent entries; the mixed case of the first name is part of the Java identifier, so code
     * must match it exactly.
     */
    public static final int first_install_privacyAgreement = 0x7f100116;
    public static final int flow_recharge_reason = 0x7f100117;
    /**
     * net_wrok_error is 0x7f1001a1, and its entry 0x1a1 = 417 already needs more than one byte,
     * which the 16-bit entry part holds.
     */
    public static final int net_wrok_error = 0x7f1001a1;
    /**
     * The three share_guide_step IDs are consecutive, 0x1eb, 0x1ec and 0x1ed (491 to 493), but
     * nothing in the class fixes that spacing; name each field rather than adding an offset to
     * step1.
     */
    public static final int share_guide_step1 = 0x7f1001eb;
    public static final int share_guide_step2 = 0x7f1001ec;
    public static final int share_guide_step3 = 0x7f1001ed;

    /**
     * The private constructor, together with final on the class, means no instance or subclass can
     * be made; the fields are read through the class name.
     */
    private R$string() {
    }
}
