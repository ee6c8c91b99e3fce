// Stand-in for the Facebook SDK: the share dialog's result type.
package com.facebook.share;

public interface Sharer {
    final class Result {
        public Result() {
        }
    }
}
