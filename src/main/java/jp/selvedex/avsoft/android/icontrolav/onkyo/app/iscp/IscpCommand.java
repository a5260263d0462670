package jp.selvedex.avsoft.android.icontrolav.onkyo.app.iscp;

/**
 * ISCP command codes. Each constant's name is its three-letter code, so toString gives the code
 * that is sent; nul stands for a code this app does not know.
 */
public enum IscpCommand {
	ECN, NTC, NTZ, NT3, NT4, NAT, NAL, NTI, NTM, NTR, NST, NMS, NTS, NPR, NJA, NLT, NLS, NLA, NSV, NKY,
	NPU, NCP, POP, NRI, NDS, NMD, NSB, CEC, CCM, CDV, CD2, CTV, CT2, PMB, DIR, MOT, LMD, IFA, IFV,
	sNT, sPS, sMN, sTN, DST, CFS, CTS, CST, CTM, PWR, ZPW, PW3, PW4, AMT, ZMT, MT3, MT4, MVL, ZVL,
	VL3, VL4, SLI, SLZ, SL3, SL4, TFR, TFW, TFH, TCT, TSR, TSB, TSW, CTL, SWL, SW2, ZTN, TN3, ZBL,
	BL3, TUN, TUZ, TU3, TU4, PRS, PRZ, PR3, PR4, PRM, DSN, CCD, SCE, OSD, DIM, DIF, CAP, nul;

	/**
	 * The constant whose code is the given text; nul for null or an unknown code.
	 */
	public static IscpCommand toEnum(String code) {
		for (IscpCommand command : values()) {
			if (command.name().equals(code)) {
				return command;
			}
		}
		return nul;
	}
}
