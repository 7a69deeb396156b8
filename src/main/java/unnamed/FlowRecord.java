/*
 * Pairs a long time with a float flow, set once in the constructor and then only read.
 */
package unnamed;

public class FlowRecord {
    private long time;
    private float flow;

    public FlowRecord(long time, float flow){
        this.time = time;
        this.flow = flow;
    }

    public long getTime() {
        return time;
    }

    public float getFlow() {
        return flow;
    }
}
