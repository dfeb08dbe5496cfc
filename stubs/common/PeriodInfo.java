// Stand-in for the media library's PeriodInfo; only passed along here.
package common;

public class PeriodInfo {
}
