/*
 * Collects the settings for one leading task: who to lead, where to go, how long to wait when the
 * person is lost or the path is blocked, the obstacle distance, and the speeds. Each setter stores
 * its argument unchanged and returns the same instance, so a caller can fill the object in one
 * chained expression. Some fields have defaults: 20000 ms avoid timeout, 0.1 m avoid distance,
 * 120000 ms wait timeout, and linear and angular speeds of 0.7 and 1.2. The rest stay at zero or
 * null until they are set.
 */
package com.qualefen.coreservice.client.actionbean;

public class LeadingParams extends BaseBean {

    private int mPersonId;          //带领的人的id，可使用{@link #setPersonId(int)} 设置，必填
    private String mCustomerName;   //带领人的名字，可使用{@link #setCustomerName(String)}设置，即使没有也不影响带领
    private String mDestinationName;//带领的目的地的名字，使用时必填可使用{@link #setDestinationName(String)} 设置
    private Long lostTimer;         //超时计时，大于0有效，在该时间内没有找到人结束带领

    /**
     * 驻留等待时间，到该点时机器人会等待，在该时间范围内找到人便可以移动，否则继续等待
     * 单位：毫秒
     * 使用{@link #setDetectDelay(long)}设置
     */
    private long detectDelay;


    /**
     * 每段带领任务的导航超时时间, 表示机器人运动时阻挡时最长等待多久
     * 单位：毫秒
     * 使用{@link #setAvoidTimeout(long)} 设置
     */
    private long avoidTimeout = 20000L;

    /**
     * 避障距离, 单位：米
     * 使用{@link #setAvoidDistance(double)}设置
     */
    private double avoidDistance = 0.1;

    /**
     * 默认和人之间的距离, 单位：m
     */
    private double maxDistance;

    /**
     * 丢人后最多等待多久，到达设置时间以后停止等待, 单位：毫秒
     * 使用{@link #setWaitTimeout(long)} 设置
     */
    private long waitTimeout = 120000L;

    /**
     * 线速度
     * 使用 {@link #setLinearSpeed(double)}设置
     */
    private double mLinearSpeed = 0.7f;

    /**
     * 角速度
     * 使用 {@link #setAngularSpeed(double)}设置
     */
    private double mAngularSpeed = 1.2f;

    /**
     * Returns this, so for example new
     * LeadingParams().setPersonId(3).setDestinationName(name).setLostTimer(60000) fills three
     * fields in one expression.
     */
    public LeadingParams setPersonId(int personId) {
        this.mPersonId = personId;
        return this;
    }

    public int getPersonId() {
        return mPersonId;
    }

    public LeadingParams setCustomerName(String customerName) {
        this.mCustomerName = customerName;
        return this;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public LeadingParams setDestinationName(String destinationName) {
        this.mDestinationName = destinationName;
        return this;
    }

    public String getDestinationName() {
        return mDestinationName;
    }

    /**
     * lostTimer is a boxed Long that stays null until setLostTimer is called, and this getter maps
     * that null to 0. Callers therefore see the same 0 for an unset timer and for one set to 0.
     */
    public long getLostTimer() {
        return lostTimer == null ? 0 : lostTimer;
    }

    /**
     * The primitive argument is autoboxed, so after any call the field is non-null. Zero or
     * negative values are stored as given.
     */
    public LeadingParams setLostTimer(long timer) {
        this.lostTimer = timer;
        return this;
    }

    /**
     * Returns 0 until setDetectDelay is called, because the field has no initializer.
     */
    public long getDetectDelay() {
        return detectDelay;
    }

    public LeadingParams setDetectDelay(long detectDelay) {
        this.detectDelay = detectDelay;
        return this;
    }

    /**
     * Returns 20000, that is 20 seconds, unless setAvoidTimeout has been called.
     */
    public long getAvoidTimeout() {
        return avoidTimeout;
    }

    public LeadingParams setAvoidTimeout(long avoidTimeout) {
        this.avoidTimeout = avoidTimeout;
        return this;
    }

    public double getAvoidDistance() {
        return avoidDistance;
    }

    public LeadingParams setAvoidDistance(double avoidDistance) {
        this.avoidDistance = avoidDistance;
        return this;
    }

    /**
     * No default is given, so this returns 0.0 until setMaxDistance is called.
     */
    public double getMaxDistance() {
        return maxDistance;
    }

    public LeadingParams setMaxDistance(double maxDistance) {
        this.maxDistance = maxDistance;
        return this;
    }

    /**
     * Starts at 120000 ms, which is two minutes.
     */
    public long getWaitTimeout() {
        return waitTimeout;
    }

    public LeadingParams setWaitTimeout(long waitTimeout) {
        this.waitTimeout = waitTimeout;
        return this;
    }

    /**
     * Starts at the float literal 0.7f widened to double; setLinearSpeed replaces it with the
     * double passed in.
     */
    public double getLinearSpeed() {
        return mLinearSpeed;
    }

    public LeadingParams setLinearSpeed(double linearSpeed) {
        this.mLinearSpeed = linearSpeed;
        return this;
    }

    public double getAngularSpeed() {
        return mAngularSpeed;
    }

    public LeadingParams setAngularSpeed(double angularSpeed) {
        this.mAngularSpeed = angularSpeed;
        return this;
    }
}
