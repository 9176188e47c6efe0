/*
 * Holds shared string and number constants; every field of an interface is implicitly public,
 * static and final, so implementers and callers read them as plain constants. The ID values are
 * decimal strings and must be compared with equals, not ==.
 */
package unnamed;

/**
 * 常量
 *
 */
public interface Constants {



    /**
     * As a compile-time constant it is inlined into the classes that use it, so changing the value
     * needs those classes rebuilt.
     */
    String PRODUCT_KEY = "YOUR_PRODUCT_KEY";


    /**
     * An int constant, inlined into callers the same way as the string fields.
     */
    int COUNT = 5;


    /**
     * Each name ends in the exact string it holds; the declarations are not sorted by value, so
     * search by value rather than by position.
     */
    String ID_347 = "347";


    String ID_348 = "348";


    String ID_349 = "349";


    String ID_709 = "709";


    String ID_710 = "710";


    String ID_2268 = "2268";


    String ID_2052 = "2052";


    String ID_285 = "285";


    String ID_2322 = "2322";


    String ID_20003 = "20003";


    String ID_20011 = "20011";


    String ID_90008 = "90008";


    String ID_1385 = "1385";


    String ID_2057 = "2057";


    String ID_1386 = "1386";


    String ID_2321 = "2321";


    String ID_20002 = "20002";


    String ID_20010 = "20010";


    String ID_90010 = "90010";


    String ID_1387 = "1387";


    String ID_2059 = "2059";


    String ID_1388 = "1388";


    String ID_2323 = "2323";


    String ID_20004 = "20004";


    String ID_20012 = "20012";


    String ID_90009 = "90009";


    String ID_1389 = "1389";


    String ID_2058 = "2058";


    String ID_235 = "235";


    String ID_1394 = "1394";


    String ID_283 = "283";


    String ID_2324 = "2324";


    String ID_583 = "583";


    String ID_20005 = "20005";


    String ID_585 = "585";


    String ID_20013 = "20013";


    String ID_502 = "502";


    String ID_90007 = "90007";


    String ID_503 = "503";


    String ID_1390 = "1390";


    /**
     * Holds the same string as ID_285, so an equals check or map lookup treats the two names as
     * one value.
     */
    String ID_285_ALT = "285";


    String ID_2053 = "2053";


    String ID_284 = "284";


    String ID_1395 = "1395";


    String ID_310 = "310";


    String ID_2326 = "2326";


    String ID_311 = "311";


    String ID_20007 = "20007";


    String ID_563 = "563";


    String ID_20015 = "20015";


    String ID_564 = "564";


    String ID_90005 = "90005";


    String ID_565 = "565";


    String ID_1391 = "1391";


    String ID_584 = "584";


    String ID_2054 = "2054";


    String ID_586 = "586";


    String ID_1396 = "1396";


    String ID_282 = "282";


    String ID_2328 = "2328";


    String ID_312 = "312";


    String ID_20009 = "20009";


    String ID_313 = "313";


    String ID_20017 = "20017";


    String ID_560 = "560";


    String ID_90003 = "90003";


    String ID_561 = "561";


    String ID_1392 = "1392";


    String ID_562 = "562";


    String ID_2055 = "2055";


    String ID_314 = "314";


    String ID_1397 = "1397";


    String ID_345 = "345";


    String ID_2325 = "2325";


    String ID_346 = "346";


    String ID_20006 = "20006";


    String ID_20014 = "20014";


    String ID_90006 = "90006";


    String ID_1393 = "1393";


    String ID_2056 = "2056";


    String ID_1398 = "1398";


    String ID_2327 = "2327";


    String ID_20008 = "20008";


    String ID_20016 = "20016";


    String ID_90004 = "90004";


    String ID_2081 = "2081";


    String ID_2082 = "2082";


    String ID_2083 = "2083";


    String ID_2233 = "2233";


    String ID_2232 = "2232";


    String ID_1796 = "1796";


    String ID_842 = "842";


    String ID_843 = "843";


    String ID_20018 = "20018";


    String ID_20019 = "20019";


    String ID_20020 = "20020";


    String ID_20021 = "20021";


    String ID_20022 = "20022";

    String ID_20023 = "20023";


    String ID_90000 = "90000";


    String ID_90001 = "90001";


    String ID_90011 = "90011";

    String ID_90012 = "90012";


    String ID_90013 = "90013";
}
