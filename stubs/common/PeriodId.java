// Stand-in for the media library's PeriodId; only passed along here.
package common;

public class PeriodId {
}
