package com.brivovex.vpr.mpc.online;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Combine the two observations into one. The variable data holds kv-pairs
 * (globalVariableId -> data-value/share).
 */
public final class CombinedObservation {

  private final UUID ownRowId;
  private final UUID otherRowId;
  private final UUID externalRowId;

  /**
   * This is null for instances made by the public constructor until a withData call sets it. Keys
   * are global variable ids.
   */
  private final Map<String, InputShare> variableData;

  /** Lazily computed from the own and other row ids. */
  private UUID id;

  /**
   * Construct a combined observation.
   *
   * @param ownRowId id of my own observation
   * @param otherRowId id of the other parties observation
   * @param externalRowId external id of this combined observation
   */
  public CombinedObservation(UUID ownRowId, UUID otherRowId, UUID externalRowId) {
    // The observation starts with no variable data; attach it with withData.
    this(ownRowId, otherRowId, externalRowId, null);
  }

  private CombinedObservation(
      UUID ownRowId,
      UUID otherRowId,
      UUID externalRowId,
      Map<String, InputShare> variableData) {
    this.ownRowId = ownRowId;
    this.otherRowId = otherRowId;
    this.externalRowId = externalRowId;
    this.variableData = variableData;
  }

  /**
   * Get the own row id.
   *
   * @return a UUID
   */
  public UUID getOwnRowId() {
    return ownRowId;
  }

  /**
   * Get the other row id.
   *
   * @return a UUID
   */
  public UUID getOtherRowId() {
    return otherRowId;
  }

  /**
   * Get the external row id.
   *
   * @return a UUID
   */
  public UUID getExternalRowId() {
    return externalRowId;
  }

  /**
   * Gets the amount of variables set.
   *
   * @return a count of set variables
   */
  public int getVariableCount() {
    return variableData == null ? 0 : variableData.size();
  }

  /**
   * Get a value of a variable.
   *
   * @param variableId is the global variable id.
   * @return an {@link InputShare} of the variable
   */
  public InputShare getVariableValue(String variableId) {
    return this.variableData.get(variableId);
  }

  /**
   * Generate a new combined observation with variable data set.
   *
   * @param variableData is kv-pairs (globalVariableId -> data-value/share).
   * @return a new combined observation with variable data set
   */
  public CombinedObservation withData(Map<String, InputShare> variableData) {
    // The given map is stored as is, without a copy, so later changes made by the caller show
    // through in this observation.
    return new CombinedObservation(ownRowId, otherRowId, externalRowId, variableData);
  }

  /**
   * Generate a new combined observation with a variable added to the variable data.
   *
   * @param globalVariableId is the global variable id.
   * @param input is the {@link InputShare} of the variable.
   * @return a new combined observation with the variable data added
   */
  public CombinedObservation withData(String globalVariableId, InputShare input) {
    // Copy on write: the current instance keeps its own map unchanged. A TreeMap keeps the
    // variable ids in sorted order.
    Map<String, InputShare> nextVariableData = copyOrCreateVariableData();
    nextVariableData.put(globalVariableId, input);
    return this.withData(nextVariableData);
  }

  private Map<String, InputShare> copyOrCreateVariableData() {
    return this.variableData == null ? new TreeMap<>() : new TreeMap<>(this.variableData);
  }

  /**
   * Gets the id of the combined observation.
   *
   * @return UUID lazy constructed based on hash code of own and other row id
   */
  public UUID getId() {
    // The id is computed once per instance and reused. It depends only on the own and other row
    // ids, never on the external row id or the variable data.
    if (this.id == null) {
      // Addition is symmetric, so swapping own and other row ids gives the same id. Int overflow
      // wraps silently.
      int combinedHashCodes = ownRowId.hashCode() + otherRowId.hashCode();
      ByteBuffer byteBuffer = ByteBuffer.allocate(4).putInt(combinedHashCodes);
      // The UUID is name based and deterministic: the same 4 bytes always give the same UUID.
      this.id = UUID.nameUUIDFromBytes(byteBuffer.array());
    }
    return this.id;
  }
}
