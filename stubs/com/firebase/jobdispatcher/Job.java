/*
 * Stand-in for Firebase JobDispatcher's Job and Job.Builder (com.firebase.jobdispatcher): which JobService
 * to run, under which tag.
 */
package com.firebase.jobdispatcher;

public final class Job implements JobParameters {
    private final Class<? extends JobService> service;
    private final String tag;

    Job(Class<? extends JobService> service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    Class<? extends JobService> getService() {
        return service;
    }

    public static final class Builder {
        private Class<? extends JobService> service;
        private String tag;

        Builder() {
        }

        public Builder setService(Class<? extends JobService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Accepted; jobs here run once, at once. */
        public Builder setLifetime(int lifetime) {
            return this;
        }

        /** Accepted; jobs here run without waiting for these. */
        public Builder setConstraints(int... constraints) {
            return this;
        }

        public Job build() {
            return new Job(service, tag);
        }
    }
}
