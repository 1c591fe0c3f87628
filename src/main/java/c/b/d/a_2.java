package c.b.d;

/** The channels a build can be made for, named as the manifest's CHANNEL_ID meta-data gives them. */
public enum a_2 {
    GoogleChannel,
    speedChannel,
    OppoChannel
}
