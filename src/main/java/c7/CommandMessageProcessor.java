package c7;

/**
 * Processor of HeyTap push command messages (DispatchTask kind 1 hands each message to the
 * service's callbacks).
 */
public final class CommandMessageProcessor {
}
