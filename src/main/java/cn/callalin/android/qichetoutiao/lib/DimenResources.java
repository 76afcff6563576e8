/*
 * Declares a fixed table of named int constants and nothing else: there are no methods and no
 * instance state, and the only code is the static initializer that assigns two of the fields. Each
 * value is distinct. The values fall into two runs of consecutive integers, 2131296256 through
 * 2131296769 and 2131296770 through 2131296783, and each run follows the character order of its
 * member names. Most fields are compile-time constants that other classes copy into their own
 * bytecode when compiled, while shadow_width and sliding_menu_offset are assigned when this class
 * is initialized and are read from it at run time.
 */
package cn.callalin.android.qichetoutiao.lib;

/**
 * The class is final, so it can't be subclassed. It declares no constructor, so Java supplies a
 * default public one, yet an instance carries no state because every field is static.
 */
public final class DimenResources
{
    /**
     * Each field initialized here with a literal is a constant variable. Code in other classes
     * that reads it gets the literal compiled in and does not trigger initialization of this
     * class. A changed value therefore only reaches those callers once they are recompiled. Such a
     * field can also serve as a switch case label or an annotation value.
     */
    public static final int about_erweima_size = 2131296256;
    /**
     * about_icon_margin_top sits apart from its neighbours in value. It opens the second run at
     * 2131296770, one above title_bar_height at 2131296769, which ends the first run, so the order
     * of lines here differs from the numeric order.
     */
    public static final int about_icon_margin_top = 2131296770;
    /**
     * Within the first run, names are compared character by character. about_icon_size at
     * 2131296257 comes before about_margin_top at 2131296258 because 'i' sorts before 'm'.
     */
    public static final int about_icon_size = 2131296257;
    public static final int about_logo_margin_top = 2131296771;
    public static final int about_margin_top = 2131296258;
    public static final int about_version_margin_top = 2131296772;
    /**
     * activity_horizontal_margin and activity_vertical_margin take 2131296259 and 2131296260, the
     * last two values before the dimen_N_dip block starts at 2131296261.
     */
    public static final int activity_horizontal_margin = 2131296259;
    public static final int activity_vertical_margin = 2131296260;
    /**
     * chexian_main_panel_button_margin_top belongs to the second run with value 2131296773. It
     * follows the three about_* fields of that run, which hold 2131296770 to 2131296772.
     */
    public static final int chexian_main_panel_button_margin_top = 2131296773;
    /**
     * The dimen_N_dip fields, with N from 1 to 500, take the 500 consecutive values 2131296261
     * through 2131296760. They are ordered by comparing names character by character, not by N.
     * Because the digits '0' through '9' sort before '_', dimen_100_dip through dimen_109_dip come
     * before dimen_10_dip.
     */
    public static final int dimen_100_dip = 2131296261;
    public static final int dimen_101_dip = 2131296262;
    public static final int dimen_102_dip = 2131296263;
    public static final int dimen_103_dip = 2131296264;
    public static final int dimen_104_dip = 2131296265;
    public static final int dimen_105_dip = 2131296266;
    public static final int dimen_106_dip = 2131296267;
    public static final int dimen_107_dip = 2131296268;
    public static final int dimen_108_dip = 2131296269;
    public static final int dimen_109_dip = 2131296270;
    /**
     * A worked case of that ordering: dimen_109_dip is 2131296270, dimen_10_dip is 2131296271, and
     * dimen_110_dip resumes the sequence at 2131296272.
     */
    public static final int dimen_10_dip = 2131296271;
    public static final int dimen_110_dip = 2131296272;
    public static final int dimen_111_dip = 2131296273;
    public static final int dimen_112_dip = 2131296274;
    public static final int dimen_113_dip = 2131296275;
    public static final int dimen_114_dip = 2131296276;
    public static final int dimen_115_dip = 2131296277;
    public static final int dimen_116_dip = 2131296278;
    public static final int dimen_117_dip = 2131296279;
    public static final int dimen_118_dip = 2131296280;
    public static final int dimen_119_dip = 2131296281;
    /**
     * The same pattern repeats for each two-digit prefix. dimen_11_dip at 2131296282 comes after
     * dimen_119_dip at 2131296281 and just before dimen_120_dip at 2131296283.
     */
    public static final int dimen_11_dip = 2131296282;
    public static final int dimen_120_dip = 2131296283;
    public static final int dimen_121_dip = 2131296284;
    public static final int dimen_122_dip = 2131296285;
    public static final int dimen_123_dip = 2131296286;
    public static final int dimen_124_dip = 2131296287;
    public static final int dimen_125_dip = 2131296288;
    public static final int dimen_126_dip = 2131296289;
    public static final int dimen_127_dip = 2131296290;
    public static final int dimen_128_dip = 2131296291;
    public static final int dimen_129_dip = 2131296292;
    public static final int dimen_12_dip = 2131296293;
    public static final int dimen_130_dip = 2131296294;
    public static final int dimen_131_dip = 2131296295;
    public static final int dimen_132_dip = 2131296296;
    public static final int dimen_133_dip = 2131296297;
    public static final int dimen_134_dip = 2131296298;
    public static final int dimen_135_dip = 2131296299;
    public static final int dimen_136_dip = 2131296300;
    public static final int dimen_137_dip = 2131296301;
    public static final int dimen_138_dip = 2131296302;
    public static final int dimen_139_dip = 2131296303;
    public static final int dimen_13_dip = 2131296304;
    public static final int dimen_140_dip = 2131296305;
    public static final int dimen_141_dip = 2131296306;
    public static final int dimen_142_dip = 2131296307;
    public static final int dimen_143_dip = 2131296308;
    public static final int dimen_144_dip = 2131296309;
    public static final int dimen_145_dip = 2131296310;
    public static final int dimen_146_dip = 2131296311;
    public static final int dimen_147_dip = 2131296312;
    public static final int dimen_148_dip = 2131296313;
    public static final int dimen_149_dip = 2131296314;
    public static final int dimen_14_dip = 2131296315;
    public static final int dimen_150_dip = 2131296316;
    public static final int dimen_151_dip = 2131296317;
    public static final int dimen_152_dip = 2131296318;
    public static final int dimen_153_dip = 2131296319;
    public static final int dimen_154_dip = 2131296320;
    public static final int dimen_155_dip = 2131296321;
    public static final int dimen_156_dip = 2131296322;
    public static final int dimen_157_dip = 2131296323;
    public static final int dimen_158_dip = 2131296324;
    public static final int dimen_159_dip = 2131296325;
    public static final int dimen_15_dip = 2131296326;
    public static final int dimen_160_dip = 2131296327;
    public static final int dimen_161_dip = 2131296328;
    public static final int dimen_162_dip = 2131296329;
    public static final int dimen_163_dip = 2131296330;
    public static final int dimen_164_dip = 2131296331;
    public static final int dimen_165_dip = 2131296332;
    public static final int dimen_166_dip = 2131296333;
    public static final int dimen_167_dip = 2131296334;
    public static final int dimen_168_dip = 2131296335;
    public static final int dimen_169_dip = 2131296336;
    public static final int dimen_16_dip = 2131296337;
    public static final int dimen_170_dip = 2131296338;
    public static final int dimen_171_dip = 2131296339;
    public static final int dimen_172_dip = 2131296340;
    public static final int dimen_173_dip = 2131296341;
    public static final int dimen_174_dip = 2131296342;
    public static final int dimen_175_dip = 2131296343;
    public static final int dimen_176_dip = 2131296344;
    public static final int dimen_177_dip = 2131296345;
    public static final int dimen_178_dip = 2131296346;
    public static final int dimen_179_dip = 2131296347;
    public static final int dimen_17_dip = 2131296348;
    public static final int dimen_180_dip = 2131296349;
    public static final int dimen_181_dip = 2131296350;
    public static final int dimen_182_dip = 2131296351;
    public static final int dimen_183_dip = 2131296352;
    public static final int dimen_184_dip = 2131296353;
    public static final int dimen_185_dip = 2131296354;
    public static final int dimen_186_dip = 2131296355;
    public static final int dimen_187_dip = 2131296356;
    public static final int dimen_188_dip = 2131296357;
    public static final int dimen_189_dip = 2131296358;
    public static final int dimen_18_dip = 2131296359;
    public static final int dimen_190_dip = 2131296360;
    public static final int dimen_191_dip = 2131296361;
    public static final int dimen_192_dip = 2131296362;
    public static final int dimen_193_dip = 2131296363;
    public static final int dimen_194_dip = 2131296364;
    public static final int dimen_195_dip = 2131296365;
    public static final int dimen_196_dip = 2131296366;
    public static final int dimen_197_dip = 2131296367;
    public static final int dimen_198_dip = 2131296368;
    public static final int dimen_199_dip = 2131296369;
    public static final int dimen_19_dip = 2131296370;
    /**
     * dimen_1_dip is 2131296371, one above dimen_19_dip at 2131296370. Every name that continues
     * "dimen_1" with a digit sorts before the one that continues it with '_', so the single-digit
     * name closes the block for leading digit 1. That block runs from 2131296261 to 2131296371,
     * 111 values: 100 three-digit names, 10 two-digit names and one single-digit name.
     */
    public static final int dimen_1_dip = 2131296371;
    /**
     * dimen_200_dip at 2131296372 opens the block for leading digit 2. That block reaches
     * dimen_2_dip at 2131296482, again 111 values.
     */
    public static final int dimen_200_dip = 2131296372;
    public static final int dimen_201_dip = 2131296373;
    public static final int dimen_202_dip = 2131296374;
    public static final int dimen_203_dip = 2131296375;
    public static final int dimen_204_dip = 2131296376;
    public static final int dimen_205_dip = 2131296377;
    public static final int dimen_206_dip = 2131296378;
    public static final int dimen_207_dip = 2131296379;
    public static final int dimen_208_dip = 2131296380;
    public static final int dimen_209_dip = 2131296381;
    public static final int dimen_20_dip = 2131296382;
    public static final int dimen_210_dip = 2131296383;
    public static final int dimen_211_dip = 2131296384;
    public static final int dimen_212_dip = 2131296385;
    public static final int dimen_213_dip = 2131296386;
    public static final int dimen_214_dip = 2131296387;
    public static final int dimen_215_dip = 2131296388;
    public static final int dimen_216_dip = 2131296389;
    public static final int dimen_217_dip = 2131296390;
    public static final int dimen_218_dip = 2131296391;
    public static final int dimen_219_dip = 2131296392;
    public static final int dimen_21_dip = 2131296393;
    public static final int dimen_220_dip = 2131296394;
    public static final int dimen_221_dip = 2131296395;
    public static final int dimen_222_dip = 2131296396;
    public static final int dimen_223_dip = 2131296397;
    public static final int dimen_224_dip = 2131296398;
    public static final int dimen_225_dip = 2131296399;
    public static final int dimen_226_dip = 2131296400;
    public static final int dimen_227_dip = 2131296401;
    public static final int dimen_228_dip = 2131296402;
    public static final int dimen_229_dip = 2131296403;
    public static final int dimen_22_dip = 2131296404;
    public static final int dimen_230_dip = 2131296405;
    public static final int dimen_231_dip = 2131296406;
    public static final int dimen_232_dip = 2131296407;
    public static final int dimen_233_dip = 2131296408;
    public static final int dimen_234_dip = 2131296409;
    public static final int dimen_235_dip = 2131296410;
    public static final int dimen_236_dip = 2131296411;
    public static final int dimen_237_dip = 2131296412;
    public static final int dimen_238_dip = 2131296413;
    public static final int dimen_239_dip = 2131296414;
    public static final int dimen_23_dip = 2131296415;
    public static final int dimen_240_dip = 2131296416;
    public static final int dimen_241_dip = 2131296417;
    public static final int dimen_242_dip = 2131296418;
    public static final int dimen_243_dip = 2131296419;
    public static final int dimen_244_dip = 2131296420;
    public static final int dimen_245_dip = 2131296421;
    public static final int dimen_246_dip = 2131296422;
    public static final int dimen_247_dip = 2131296423;
    public static final int dimen_248_dip = 2131296424;
    public static final int dimen_249_dip = 2131296425;
    public static final int dimen_24_dip = 2131296426;
    public static final int dimen_250_dip = 2131296427;
    public static final int dimen_251_dip = 2131296428;
    public static final int dimen_252_dip = 2131296429;
    public static final int dimen_253_dip = 2131296430;
    public static final int dimen_254_dip = 2131296431;
    public static final int dimen_255_dip = 2131296432;
    public static final int dimen_256_dip = 2131296433;
    public static final int dimen_257_dip = 2131296434;
    public static final int dimen_258_dip = 2131296435;
    public static final int dimen_259_dip = 2131296436;
    public static final int dimen_25_dip = 2131296437;
    public static final int dimen_260_dip = 2131296438;
    public static final int dimen_261_dip = 2131296439;
    public static final int dimen_262_dip = 2131296440;
    public static final int dimen_263_dip = 2131296441;
    public static final int dimen_264_dip = 2131296442;
    public static final int dimen_265_dip = 2131296443;
    public static final int dimen_266_dip = 2131296444;
    public static final int dimen_267_dip = 2131296445;
    public static final int dimen_268_dip = 2131296446;
    public static final int dimen_269_dip = 2131296447;
    public static final int dimen_26_dip = 2131296448;
    public static final int dimen_270_dip = 2131296449;
    public static final int dimen_271_dip = 2131296450;
    public static final int dimen_272_dip = 2131296451;
    public static final int dimen_273_dip = 2131296452;
    public static final int dimen_274_dip = 2131296453;
    public static final int dimen_275_dip = 2131296454;
    public static final int dimen_276_dip = 2131296455;
    public static final int dimen_277_dip = 2131296456;
    public static final int dimen_278_dip = 2131296457;
    public static final int dimen_279_dip = 2131296458;
    public static final int dimen_27_dip = 2131296459;
    public static final int dimen_280_dip = 2131296460;
    public static final int dimen_281_dip = 2131296461;
    public static final int dimen_282_dip = 2131296462;
    public static final int dimen_283_dip = 2131296463;
    public static final int dimen_284_dip = 2131296464;
    public static final int dimen_285_dip = 2131296465;
    public static final int dimen_286_dip = 2131296466;
    public static final int dimen_287_dip = 2131296467;
    public static final int dimen_288_dip = 2131296468;
    public static final int dimen_289_dip = 2131296469;
    public static final int dimen_28_dip = 2131296470;
    public static final int dimen_290_dip = 2131296471;
    public static final int dimen_291_dip = 2131296472;
    public static final int dimen_292_dip = 2131296473;
    public static final int dimen_293_dip = 2131296474;
    public static final int dimen_294_dip = 2131296475;
    public static final int dimen_295_dip = 2131296476;
    public static final int dimen_296_dip = 2131296477;
    public static final int dimen_297_dip = 2131296478;
    public static final int dimen_298_dip = 2131296479;
    public static final int dimen_299_dip = 2131296480;
    public static final int dimen_29_dip = 2131296481;
    /**
     * dimen_2_dip at 2131296482 closes the leading-2 block, and dimen_300_dip at 2131296483
     * follows directly.
     */
    public static final int dimen_2_dip = 2131296482;
    public static final int dimen_300_dip = 2131296483;
    public static final int dimen_301_dip = 2131296484;
    public static final int dimen_302_dip = 2131296485;
    public static final int dimen_303_dip = 2131296486;
    public static final int dimen_304_dip = 2131296487;
    public static final int dimen_305_dip = 2131296488;
    public static final int dimen_306_dip = 2131296489;
    public static final int dimen_307_dip = 2131296490;
    public static final int dimen_308_dip = 2131296491;
    public static final int dimen_309_dip = 2131296492;
    public static final int dimen_30_dip = 2131296493;
    public static final int dimen_310_dip = 2131296494;
    public static final int dimen_311_dip = 2131296495;
    public static final int dimen_312_dip = 2131296496;
    public static final int dimen_313_dip = 2131296497;
    public static final int dimen_314_dip = 2131296498;
    public static final int dimen_315_dip = 2131296499;
    public static final int dimen_316_dip = 2131296500;
    public static final int dimen_317_dip = 2131296501;
    public static final int dimen_318_dip = 2131296502;
    public static final int dimen_319_dip = 2131296503;
    public static final int dimen_31_dip = 2131296504;
    public static final int dimen_320_dip = 2131296505;
    public static final int dimen_321_dip = 2131296506;
    public static final int dimen_322_dip = 2131296507;
    public static final int dimen_323_dip = 2131296508;
    public static final int dimen_324_dip = 2131296509;
    public static final int dimen_325_dip = 2131296510;
    public static final int dimen_326_dip = 2131296511;
    public static final int dimen_327_dip = 2131296512;
    public static final int dimen_328_dip = 2131296513;
    public static final int dimen_329_dip = 2131296514;
    public static final int dimen_32_dip = 2131296515;
    public static final int dimen_330_dip = 2131296516;
    public static final int dimen_331_dip = 2131296517;
    public static final int dimen_332_dip = 2131296518;
    public static final int dimen_333_dip = 2131296519;
    public static final int dimen_334_dip = 2131296520;
    public static final int dimen_335_dip = 2131296521;
    public static final int dimen_336_dip = 2131296522;
    public static final int dimen_337_dip = 2131296523;
    public static final int dimen_338_dip = 2131296524;
    public static final int dimen_339_dip = 2131296525;
    public static final int dimen_33_dip = 2131296526;
    public static final int dimen_340_dip = 2131296527;
    public static final int dimen_341_dip = 2131296528;
    public static final int dimen_342_dip = 2131296529;
    public static final int dimen_343_dip = 2131296530;
    public static final int dimen_344_dip = 2131296531;
    public static final int dimen_345_dip = 2131296532;
    public static final int dimen_346_dip = 2131296533;
    public static final int dimen_347_dip = 2131296534;
    public static final int dimen_348_dip = 2131296535;
    public static final int dimen_349_dip = 2131296536;
    public static final int dimen_34_dip = 2131296537;
    public static final int dimen_350_dip = 2131296538;
    public static final int dimen_351_dip = 2131296539;
    public static final int dimen_352_dip = 2131296540;
    public static final int dimen_353_dip = 2131296541;
    public static final int dimen_354_dip = 2131296542;
    public static final int dimen_355_dip = 2131296543;
    public static final int dimen_356_dip = 2131296544;
    public static final int dimen_357_dip = 2131296545;
    public static final int dimen_358_dip = 2131296546;
    public static final int dimen_359_dip = 2131296547;
    public static final int dimen_35_dip = 2131296548;
    public static final int dimen_360_dip = 2131296549;
    public static final int dimen_361_dip = 2131296550;
    public static final int dimen_362_dip = 2131296551;
    public static final int dimen_363_dip = 2131296552;
    public static final int dimen_364_dip = 2131296553;
    public static final int dimen_365_dip = 2131296554;
    public static final int dimen_366_dip = 2131296555;
    public static final int dimen_367_dip = 2131296556;
    public static final int dimen_368_dip = 2131296557;
    public static final int dimen_369_dip = 2131296558;
    public static final int dimen_36_dip = 2131296559;
    public static final int dimen_370_dip = 2131296560;
    public static final int dimen_371_dip = 2131296561;
    public static final int dimen_372_dip = 2131296562;
    public static final int dimen_373_dip = 2131296563;
    public static final int dimen_374_dip = 2131296564;
    public static final int dimen_375_dip = 2131296565;
    public static final int dimen_376_dip = 2131296566;
    public static final int dimen_377_dip = 2131296567;
    public static final int dimen_378_dip = 2131296568;
    public static final int dimen_379_dip = 2131296569;
    public static final int dimen_37_dip = 2131296570;
    public static final int dimen_380_dip = 2131296571;
    public static final int dimen_381_dip = 2131296572;
    public static final int dimen_382_dip = 2131296573;
    public static final int dimen_383_dip = 2131296574;
    public static final int dimen_384_dip = 2131296575;
    public static final int dimen_385_dip = 2131296576;
    public static final int dimen_386_dip = 2131296577;
    public static final int dimen_387_dip = 2131296578;
    public static final int dimen_388_dip = 2131296579;
    public static final int dimen_389_dip = 2131296580;
    public static final int dimen_38_dip = 2131296581;
    public static final int dimen_390_dip = 2131296582;
    public static final int dimen_391_dip = 2131296583;
    public static final int dimen_392_dip = 2131296584;
    public static final int dimen_393_dip = 2131296585;
    public static final int dimen_394_dip = 2131296586;
    public static final int dimen_395_dip = 2131296587;
    public static final int dimen_396_dip = 2131296588;
    public static final int dimen_397_dip = 2131296589;
    public static final int dimen_398_dip = 2131296590;
    public static final int dimen_399_dip = 2131296591;
    public static final int dimen_39_dip = 2131296592;
    /**
     * dimen_3_dip is 2131296593, closing the 111 values for leading digit 3 that began with
     * dimen_300_dip at 2131296483.
     */
    public static final int dimen_3_dip = 2131296593;
    public static final int dimen_400_dip = 2131296594;
    public static final int dimen_401_dip = 2131296595;
    public static final int dimen_402_dip = 2131296596;
    public static final int dimen_403_dip = 2131296597;
    public static final int dimen_404_dip = 2131296598;
    public static final int dimen_405_dip = 2131296599;
    public static final int dimen_406_dip = 2131296600;
    public static final int dimen_407_dip = 2131296601;
    public static final int dimen_408_dip = 2131296602;
    public static final int dimen_409_dip = 2131296603;
    public static final int dimen_40_dip = 2131296604;
    public static final int dimen_410_dip = 2131296605;
    public static final int dimen_411_dip = 2131296606;
    public static final int dimen_412_dip = 2131296607;
    public static final int dimen_413_dip = 2131296608;
    public static final int dimen_414_dip = 2131296609;
    public static final int dimen_415_dip = 2131296610;
    public static final int dimen_416_dip = 2131296611;
    public static final int dimen_417_dip = 2131296612;
    public static final int dimen_418_dip = 2131296613;
    public static final int dimen_419_dip = 2131296614;
    public static final int dimen_41_dip = 2131296615;
    public static final int dimen_420_dip = 2131296616;
    public static final int dimen_421_dip = 2131296617;
    public static final int dimen_422_dip = 2131296618;
    public static final int dimen_423_dip = 2131296619;
    public static final int dimen_424_dip = 2131296620;
    public static final int dimen_425_dip = 2131296621;
    public static final int dimen_426_dip = 2131296622;
    public static final int dimen_427_dip = 2131296623;
    public static final int dimen_428_dip = 2131296624;
    public static final int dimen_429_dip = 2131296625;
    public static final int dimen_42_dip = 2131296626;
    public static final int dimen_430_dip = 2131296627;
    public static final int dimen_431_dip = 2131296628;
    public static final int dimen_432_dip = 2131296629;
    public static final int dimen_433_dip = 2131296630;
    public static final int dimen_434_dip = 2131296631;
    public static final int dimen_435_dip = 2131296632;
    public static final int dimen_436_dip = 2131296633;
    public static final int dimen_437_dip = 2131296634;
    public static final int dimen_438_dip = 2131296635;
    public static final int dimen_439_dip = 2131296636;
    public static final int dimen_43_dip = 2131296637;
    public static final int dimen_440_dip = 2131296638;
    public static final int dimen_441_dip = 2131296639;
    public static final int dimen_442_dip = 2131296640;
    public static final int dimen_443_dip = 2131296641;
    public static final int dimen_444_dip = 2131296642;
    public static final int dimen_445_dip = 2131296643;
    public static final int dimen_446_dip = 2131296644;
    public static final int dimen_447_dip = 2131296645;
    public static final int dimen_448_dip = 2131296646;
    public static final int dimen_449_dip = 2131296647;
    public static final int dimen_44_dip = 2131296648;
    public static final int dimen_450_dip = 2131296649;
    public static final int dimen_451_dip = 2131296650;
    public static final int dimen_452_dip = 2131296651;
    public static final int dimen_453_dip = 2131296652;
    public static final int dimen_454_dip = 2131296653;
    public static final int dimen_455_dip = 2131296654;
    public static final int dimen_456_dip = 2131296655;
    public static final int dimen_457_dip = 2131296656;
    public static final int dimen_458_dip = 2131296657;
    public static final int dimen_459_dip = 2131296658;
    public static final int dimen_45_dip = 2131296659;
    public static final int dimen_460_dip = 2131296660;
    public static final int dimen_461_dip = 2131296661;
    public static final int dimen_462_dip = 2131296662;
    public static final int dimen_463_dip = 2131296663;
    public static final int dimen_464_dip = 2131296664;
    public static final int dimen_465_dip = 2131296665;
    public static final int dimen_466_dip = 2131296666;
    public static final int dimen_467_dip = 2131296667;
    public static final int dimen_468_dip = 2131296668;
    public static final int dimen_469_dip = 2131296669;
    public static final int dimen_46_dip = 2131296670;
    public static final int dimen_470_dip = 2131296671;
    public static final int dimen_471_dip = 2131296672;
    public static final int dimen_472_dip = 2131296673;
    public static final int dimen_473_dip = 2131296674;
    public static final int dimen_474_dip = 2131296675;
    public static final int dimen_475_dip = 2131296676;
    public static final int dimen_476_dip = 2131296677;
    public static final int dimen_477_dip = 2131296678;
    public static final int dimen_478_dip = 2131296679;
    public static final int dimen_479_dip = 2131296680;
    public static final int dimen_47_dip = 2131296681;
    public static final int dimen_480_dip = 2131296682;
    public static final int dimen_481_dip = 2131296683;
    public static final int dimen_482_dip = 2131296684;
    public static final int dimen_483_dip = 2131296685;
    public static final int dimen_484_dip = 2131296686;
    public static final int dimen_485_dip = 2131296687;
    public static final int dimen_486_dip = 2131296688;
    public static final int dimen_487_dip = 2131296689;
    public static final int dimen_488_dip = 2131296690;
    public static final int dimen_489_dip = 2131296691;
    public static final int dimen_48_dip = 2131296692;
    public static final int dimen_490_dip = 2131296693;
    public static final int dimen_491_dip = 2131296694;
    public static final int dimen_492_dip = 2131296695;
    public static final int dimen_493_dip = 2131296696;
    public static final int dimen_494_dip = 2131296697;
    public static final int dimen_495_dip = 2131296698;
    public static final int dimen_496_dip = 2131296699;
    public static final int dimen_497_dip = 2131296700;
    public static final int dimen_498_dip = 2131296701;
    public static final int dimen_499_dip = 2131296702;
    public static final int dimen_49_dip = 2131296703;
    /**
     * dimen_4_dip at 2131296704 closes the leading-4 block. For leading digit 5, dimen_500_dip is
     * the only three-digit name, so that block shrinks to 12 values, 2131296705 to 2131296716.
     */
    public static final int dimen_4_dip = 2131296704;
    /**
     * dimen_500_dip has the largest N in the block. It sits between dimen_4_dip at 2131296704 and
     * dimen_50_dip at 2131296706.
     */
    public static final int dimen_500_dip = 2131296705;
    public static final int dimen_50_dip = 2131296706;
    public static final int dimen_51_dip = 2131296707;
    public static final int dimen_52_dip = 2131296708;
    public static final int dimen_53_dip = 2131296709;
    public static final int dimen_54_dip = 2131296710;
    public static final int dimen_55_dip = 2131296711;
    public static final int dimen_56_dip = 2131296712;
    public static final int dimen_57_dip = 2131296713;
    public static final int dimen_58_dip = 2131296714;
    public static final int dimen_59_dip = 2131296715;
    /**
     * dimen_5_dip at 2131296716 ends the leading-5 block. Leading digits 6 through 9 have no
     * three-digit names, so each of those blocks holds 11 values; for example, dimen_60_dip to
     * dimen_6_dip cover 2131296717 to 2131296727. The totals check out: four blocks of 111, one of
     * 12 and four of 11 make the 500 dimen fields.
     */
    public static final int dimen_5_dip = 2131296716;
    public static final int dimen_60_dip = 2131296717;
    public static final int dimen_61_dip = 2131296718;
    public static final int dimen_62_dip = 2131296719;
    public static final int dimen_63_dip = 2131296720;
    public static final int dimen_64_dip = 2131296721;
    public static final int dimen_65_dip = 2131296722;
    public static final int dimen_66_dip = 2131296723;
    public static final int dimen_67_dip = 2131296724;
    public static final int dimen_68_dip = 2131296725;
    public static final int dimen_69_dip = 2131296726;
    public static final int dimen_6_dip = 2131296727;
    public static final int dimen_70_dip = 2131296728;
    public static final int dimen_71_dip = 2131296729;
    public static final int dimen_72_dip = 2131296730;
    public static final int dimen_73_dip = 2131296731;
    public static final int dimen_74_dip = 2131296732;
    public static final int dimen_75_dip = 2131296733;
    public static final int dimen_76_dip = 2131296734;
    public static final int dimen_77_dip = 2131296735;
    public static final int dimen_78_dip = 2131296736;
    public static final int dimen_79_dip = 2131296737;
    public static final int dimen_7_dip = 2131296738;
    public static final int dimen_80_dip = 2131296739;
    public static final int dimen_81_dip = 2131296740;
    public static final int dimen_82_dip = 2131296741;
    public static final int dimen_83_dip = 2131296742;
    public static final int dimen_84_dip = 2131296743;
    public static final int dimen_85_dip = 2131296744;
    public static final int dimen_86_dip = 2131296745;
    public static final int dimen_87_dip = 2131296746;
    public static final int dimen_88_dip = 2131296747;
    public static final int dimen_89_dip = 2131296748;
    public static final int dimen_8_dip = 2131296749;
    public static final int dimen_90_dip = 2131296750;
    public static final int dimen_91_dip = 2131296751;
    public static final int dimen_92_dip = 2131296752;
    public static final int dimen_93_dip = 2131296753;
    public static final int dimen_94_dip = 2131296754;
    public static final int dimen_95_dip = 2131296755;
    public static final int dimen_96_dip = 2131296756;
    public static final int dimen_97_dip = 2131296757;
    public static final int dimen_98_dip = 2131296758;
    public static final int dimen_99_dip = 2131296759;
    /**
     * dimen_9_dip at 2131296760 is the last of the 500 dimen values. The first run then continues
     * without a gap at left_sliding_avatar_size.
     */
    public static final int dimen_9_dip = 2131296760;
    /**
     * left_sliding_avatar_size through title_bar_height fill 2131296761 to 2131296769, the tail of
     * the first run.
     */
    public static final int left_sliding_avatar_size = 2131296761;
    public static final int list_image_height = 2131296762;
    public static final int list_image_width = 2131296763;
    public static final int list_single_image_width = 2131296764;
    /**
     * setting_item_height is 2131296765. The two fields that follow have no initializer on their
     * declaration; the static block gives them 2131296766 and 2131296767, so the first run stays
     * free of gaps.
     */
    public static final int setting_item_height = 2131296765;
    /**
     * shadow_width is a blank final: it is declared without an initializer and given its value
     * exactly once in the static block, and the compiler rejects the class if that assignment is
     * missing or repeated. It is not a constant variable. Other classes therefore read it from
     * here at run time, reading it triggers initialization of this class, and it can't be used as
     * a switch case label.
     */
    public static final int shadow_width;
    /**
     * sliding_menu_offset follows the same blank-final rule as shadow_width. Without its
     * assignment in the static block the class would not compile.
     */
    public static final int sliding_menu_offset;
    /**
     * start_page_text_size at 2131296768 picks up the sequence right after the two values assigned
     * in the static block.
     */
    public static final int start_page_text_size = 2131296768;
    /**
     * title_bar_height holds 2131296769, the last value of the first run. The next integer,
     * 2131296770, belongs to about_icon_margin_top near the top of the class.
     */
    public static final int title_bar_height = 2131296769;
    /**
     * The zhinan_* fields are the last ten members of the second run, 2131296774 to 2131296783. As
     * in the first run, a name that is a prefix of another sorts first. zhinan_button_margin at
     * 2131296774 therefore precedes zhinan_button_marginLeft, and marginLeft precedes marginRight
     * because 'L' sorts before 'R'.
     */
    public static final int zhinan_button_margin = 2131296774;
    public static final int zhinan_button_marginLeft = 2131296775;
    public static final int zhinan_button_marginRight = 2131296776;
    public static final int zhinan_detail_linespace = 2131296777;
    public static final int zhinan_detail_margin = 2131296778;
    public static final int zhinan_layout_margin = 2131296779;
    public static final int zhinan_main_button_width = 2131296780;
    public static final int zhinan_radio_height = 2131296781;
    public static final int zhinan_radio_padding = 2131296782;
    /**
     * zhinan_radio_padding1 holds 2131296783, the largest value in the class. It is one above
     * zhinan_radio_padding because the shorter name sorts first.
     */
    public static final int zhinan_radio_padding1 = 2131296783;
    /**
     * The static block runs once, when the class is initialized. It assigns the two blank finals
     * in their declaration order, and only after it completes do those fields hold their values.
     */
    static
    {
        // 2131296766 lies between setting_item_height at 2131296765 and the 2131296767 assigned to
        // sliding_menu_offset on the next line.
        shadow_width = 2131296766;
        sliding_menu_offset = 2131296767;
    }
}
