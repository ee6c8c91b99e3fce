/*
 * Immutable key and value pair plus ticket and level counters that start at zero. Volatile makes
 * each write visible to other threads, but a read followed by a set is not atomic.
 */
package com.torvavik.goldenwolf;

public class StatusHolder
{
  private volatile int ticketCount = 0;
  private volatile int levelCount = 0;
  
  private final String key;
  private final String value;
  
  public StatusHolder(String key, String value) {
    this.key = key;
    this.value = value;
  }
  
  public String getValue() {
    return value;
  }
  
  public String getKey() {
    return key;
  }
  
  public int getLevelCount() {
    return levelCount;
  }
  
  public int getTicketCount() {
    return ticketCount;
  }
  
  public void setLevelCount(int levelCount) {
    this.levelCount = levelCount;
  }
  
  public void setTicketCount(int ticketCount) {
    this.ticketCount = ticketCount;
  }
}
