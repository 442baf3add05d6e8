/*
 * Declares numeric status codes as interface fields, which Java makes public, static and final. As
 * compile-time constants they are copied into every class that uses them, so changing a value
 * means recompiling those classes, and they can serve as switch case labels. The codes come in
 * runs (301 to 316, 382 to 391, 421 to 437, 441 to 449, 461 to 482, 501 to 505) plus a few single
 * values.
 */
package com.android.hxzq.hxMoney.util;

public interface StatusCodes {
	// 状态码
	public int code382 = 382;
	public int code383 = 383;
	public int code384 = 384;
	public int code385 = 385;
	public int code386 = 386;
	public int code387 = 387;
	public int code388 = 388;
	public int code389 = 389;
	public int code390 = 390;
	public int code391 = 391;

	/**
	 * code400a and code400b are both 400, as are code300a and code300b, code320a and code320b, and
	 * code330a and code330b; a switch may list only one of each pair, and equality tests cannot
	 * tell a pair apart.
	 */
	public int code400a = 400;
	public int code400b = 400;
	public int code401 = 401;
	public int code402 = 402;
	public int code403 = 403;
	public int code421 = 421;
	public int code422 = 422;
	public int code423 = 423;
	public int code424 = 424;
	public int code425 = 425;
	public int code426 = 426;
	public int code427 = 427;
	public int code428 = 428;
	public int code429 = 429;
	public int code430 = 430;
	public int code431 = 431;
	public int code300a = 300;
	public int code472 = 472;
	public int code473 = 473;
	public int code474 = 474;
	public int code475 = 475;
	public int code476 = 476;
	public int code477 = 477;
	public int code478 = 478;
	public int code479 = 479;
	public int code480 = 480;
	public int code481 = 481;
	public int code482 = 482;
	public int code501 = 501;
	public int code502 = 502;
	public int code503 = 503;
	public int code504 = 504;
	public int code505 = 505;
	public int code999 = 999;
	public int code1000 = 1000;
	/**
	 * code1 and code2 sit far below the other codes and equal any 1 or 2 drawn from another
	 * numbering.
	 */
	public int code1 = 1;
	public int code2 = 2;
	public int code432 = 432;
	public int code433 = 433;
	public int code434 = 434;
	public int code435 = 435;
	public int code436 = 436;
	public int code437 = 437;
	public int code441 = 441;
	public int code442 = 442;
	public int code443 = 443;
	public int code444 = 444;
	public int code445 = 445;
	public int code446 = 446;
	public int code447 = 447;
	public int code448 = 448;
	public int code449 = 449;
	public int code461 = 461;
	public int code462 = 462;
	public int code463 = 463;
	public int code464 = 464;
	public int code465 = 465;
	public int code466 = 466;
	public int code467 = 467;
	public int code468 = 468;
	public int code469 = 469;
	public int code470 = 470;
	public int code471 = 471;
	public int code300b = 300;
	public int code301 = 301;
	public int code302 = 302;
	public int code303 = 303;
	public int code304 = 304;
	public int code305 = 305;
	public int code306 = 306;
	public int code307 = 307;
	public int code308 = 308;
	public int code309 = 309;
	public int code310 = 310;
	public int code311 = 311;
	public int code312 = 312;
	public int code313 = 313;
	public int code314 = 314;
	public int code315 = 315;
	public int code316 = 316;

	public int code320a = 320;
	public int code320b = 320;

	public int code321 = 321;
	public int code322 = 322;

	public int code330a = 330;
	public int code330b = 330;

	public int code331 = 331;
	public int code332 = 332;
}
