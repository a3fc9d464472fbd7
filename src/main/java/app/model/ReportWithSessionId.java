/*
 * Immutable pairing of a report with its session id, both required to be non-null. equals accepts
 * any SessionReport whose report and sessionId accessors return equal values. hashCode mixes the
 * same two fields, so equal objects hash alike.
 */
package app.model;

public final class ReportWithSessionId extends SessionReport {

    private final Report report;
    private final String sessionId;

    public ReportWithSessionId(Report report, String sessionId) {
        // Rejecting nulls here lets equals, hashCode and toString dereference both fields without
        // checks.
        if (report == null) {
            throw new NullPointerException("Null report");
        }
        this.report = report;
        if (sessionId == null) {
            throw new NullPointerException("Null sessionId");
        }
        this.sessionId = sessionId;
    }

    @Override
    public final Report report() {
        return report;
    }

    @Override
    public final String sessionId() {
        return sessionId;
    }

    @Override
    public final String toString() {
        return "CrashlyticsReportWithSessionId{"
                + "report=" + report
                + ", sessionId=" + sessionId
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SessionReport) {
            SessionReport that = (SessionReport) o;
            return (this.report.equals(that.report()))
                    && (this.sessionId.equals(that.sessionId()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 1000003, wrapping on int overflow, then XORs in one field hash:
        // ((1 * 1000003) ^ reportHash) * 1000003 ^ sessionIdHash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.report.hashCode();
        h$ *= 1000003;
        h$ ^= this.sessionId.hashCode();
        return h$;
    }
}
