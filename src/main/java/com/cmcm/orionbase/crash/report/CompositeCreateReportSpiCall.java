package com.cmcm.orionbase.crash.report;

/**
 * Composite implementation, for when we want an object to post reports in
 * different ways depending on the report type: {@link Report.Type#PROBUF
 * Report.Type.PROBUF} reports and {@link Report.Type#ANR Report.Type.ANR}
 * reports each go through their own call.
 */
public class CompositeCreateReportSpiCall implements CreateReportSpiCall {

	private final DefaultCreateReportSpiCall javaReportSpiCall;
	private final DefaultCreateReportSpiCall anrReportSpiCall;

	public CompositeCreateReportSpiCall(
			DefaultCreateReportSpiCall javaReportSpiCall,
			DefaultCreateReportSpiCall anrReportSpiCall) {

		this.javaReportSpiCall = javaReportSpiCall;
		this.anrReportSpiCall = anrReportSpiCall;

	}

	/**
	 * Routes each report by its type. Any other type is never posted and returns false, the same
	 * result as a failed upload.
	 */
	public boolean invoke(Report report) {
		switch (report.getType()) {
		case PROBUF:
			return javaReportSpiCall.invoke(report);
		case ANR:
			return anrReportSpiCall.invoke(report);
		default:
			return false;
		}
	}

}
