package com.ellaria.util;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.BitSet;

/**
 * Bloom filter keyed on the UTF-8 bytes of toString(). Elements with equal strings are one entry.
 * Added data always tests as present unless the shared bit set is changed.
 */
public class BloomFilter<E> implements Serializable {

    static final Charset charset = Charset.forName("UTF-8"); // encoding used to turn elements into bytes
    private int expectedInsertions;

    private int bitSize;
    private BitSet bits;
    private int hashCount;
    private int insertions;
    private double bitsPerElement;

    /**
     * bitsPerElement is the size of the bit set per expected insertion, so 100 insertions at 10
     * bits each give 1000 bits.
     */
    public BloomFilter(double bitsPerElement, int expectedInsertions, int hashCount) {
        this.expectedInsertions = expectedInsertions;
        this.hashCount = hashCount;
        this.bitsPerElement = bitsPerElement;
        // Through the two-int constructor this gives back the requested size. For example, 100 *
        // (1000 / 100.0) = 1000.
        this.bitSize = (int) Math.ceil(expectedInsertions * bitsPerElement);
        this.insertions = 0;
        this.bits = new BitSet(bitSize);
    }

    public BloomFilter(int bitSize, int expectedInsertions) {
        // For example, bitSize 1000 and 100 insertions give 10 bits per element and round(10 * ln
        // 2) = 7 hashes.
        this(((double) bitSize) / expectedInsertions,
                expectedInsertions,
                (int) Math.round(((double) bitSize) / expectedInsertions * Math.log(2)));
    }

    public BloomFilter(int bitSize, int expectedInsertions, int insertions, BitSet bits) {
        this(bitSize, expectedInsertions);
        // The given BitSet is used as is, so later changes through either reference affect both.
        this.bits = bits;
        // This restores the count of add calls.
        this.insertions = insertions;
    }

    /**
     * Generates digests based on the contents of an array of bytes and splits the result into 4-byte int's and store them in an array. The
     * digest function is called until the required number of int's are produced. For each call to digest a salt is prepended to the data.
     * The salt is increased by 1 for each call.
     * 
     * @param data
     *            specifies input data.
     * @param hashes
     *            number of hashes/int's to produce.
     * @param digest
     *            instance which produces the digest values.
     * 
     * @return array with the hashes/int's.
     */
    public static int[] computeHashes(byte[] data, int hashes, MessageDigest digest) {
        int[] result = new int[hashes];

        int k = 0;
        byte salt = 0;
        while (k < hashes) {
            // The salt byte goes in before the data, so each round yields a different digest. The
            // digest(data) call resets the digest for the next round.
            digest.update(salt);
            // After 127 the salt wraps to -128, which only matters past 1024 MD5-derived hashes.
            salt++;
            byte[] digestBytes = digest.digest(data);

            // An MD5 digest has 16 bytes, giving 4 ints per round. For example, 7 hashes take 2
            // rounds and use 3 ints of the second.
            for (int i = 0; i < digestBytes.length / 4 && k < hashes; i++, k++) {
                int h = 0;
                for (int j = (i * 4); j < (i * 4) + 4; j++) {
                    h <<= 8;
                    // Builds the int big-endian. The mask stops sign extension of the byte.
                    h |= digestBytes[j] & 0xFF;
                }
                result[k] = h;
            }
        }
        return result;
    }

    
    /**
     * Creates a new MD5 message digest.
     * 
     * @return the digest, or null if MD5 is not available.
     */
    public static MessageDigest newMd5Digest() {

    	MessageDigest digest = null;
        try {
            // Returns null rather than throwing. add and contains pass the result straight to
            // computeHashes.
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e1) {
            //should never happen
        }
        return digest;
    }

    /**
     * Returns the inner bit set.
     */
    public BitSet getBits() {
        // This is the live set, not a copy. Changes here change the filter.
        return bits;
    }
	
	public void add(E element){
		add(element.toString().getBytes(charset));
	}
	
    /**
     * Adds the given bytes to the filter by setting the bit of each of their hashes.
     * 
     * @param bytes
     *            the data to add.
     */
    public void add(byte[] bytes){
    	int[] hashes = computeHashes(bytes, hashCount, newMd5Digest());
        // The remainder lies in (-bitSize, bitSize), so abs always gives a valid index, even for
        // Integer.MIN_VALUE hashes.
        for (int hash : hashes)
            bits.set(Math.abs(hash % bitSize), true);
        // Counts calls, so adding a duplicate still increments it.
        insertions++;
    }

    public int getCount() {
        return insertions;
    }
    
	
	public boolean contains(E element){
		return contains(element.toString().getBytes(charset));
	}
	
    /**
     * Checks whether the bits of all hashes of the given bytes are set.
     * 
     * @param bytes
     *            the data to look up.
     * @return true if the data may have been added, false if it surely was not.
     */
    public boolean contains(byte[] bytes){
    	
        boolean found = true;
        for (int hash : computeHashes(bytes, hashCount, newMd5Digest())) {
            // One clear bit proves absence, so the loop stops at the first one.
            if (!bits.get(Math.abs(hash % bitSize))) {
                found = false;
                break;
            }
        }
        return found;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        // equals and hashCode use the same fields. Both ignore insertions and bitsPerElement.
        if (getClass() != obj.getClass())
            return false;
        final BloomFilter other = (BloomFilter) obj;
        if (this.expectedInsertions != other.expectedInsertions)
            return false;
        if (this.hashCount != other.hashCount)
            return false;
        if (this.bitSize != other.bitSize)
            return false;
        if (this.bits != other.bits && (this.bits == null || !this.bits.equals(other.bits)))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 61 * hash + (this.bits != null ? this.bits.hashCode() : 0);
        hash = 61 * hash + this.expectedInsertions;
        hash = 61 * hash + this.bitSize;
        hash = 61 * hash + this.hashCount;
        return hash;
    }


}
