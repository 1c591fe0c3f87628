package c.b.d;

/** The channels a build can be made for, named as the manifest's CHANNEL_ID meta-data gives them. */
public enum Channel {
    GoogleChannel,
    speedChannel,
    OppoChannel
}
