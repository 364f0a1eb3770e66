/*
 * Pairs a fixed list of retail chains with data file names and logos from the /init/ resources,
 * and parses free-text French postal addresses. extractAddress splits a line into street number,
 * street type, street name, postal code, city, BP and CEDEX by the size of its numbers: below 1000
 * a street number, 1000 or more a postal code unless another number follows. createAddress turns
 * that split into an Address entity with an expanded, capitalised street type and an upper-case
 * city. start adds nothing to the session.
 */
package com.galmelia.sarl.init;

import com.galmelia.core.tools.ToolsCommon;
import com.galmelia.home.entity.address.Address;
import com.galmelia.home.entity.logo.Logo;

import java.io.IOException;

import javax.swing.ImageIcon;

import org.hibernate.Session;

public class TierInitializer extends DefaultInitializer {

	
	private static String filePrefix = "/init/";

	/**
	 * Each constant loads its logo when the enum is first used; an IOException while reading the
	 * bytes leaves logo null.
	 */
	private enum TierEnum {
		ALDI("Aldi", "Aldi.txt", "Aldi.gif"),
		CARREFOUR("Carrefour", "Carrefour.txt", "Carrefour.png"),
		CARREFOUR_MARKET("Carrefour Market", "Carrefour_market.txt", "Carrefour_Market.png"),
		CORA("Cora", "Cora.txt", "Cora.png"),
		LECLERC("Leclerc", "Leclerc.txt", "Leclerc.png"),		
		LIDL("Lidl", "LIDL.txt", "Lidl.gif");
		
		private final String name;
		private final String file;
		private Logo logo;
		
		private TierEnum(String name, String file, String logoFile) {
			this.name = name;
			this.file = file;
			try {
				ImageIcon icon = new ImageIcon(TierInitializer.class.getResource(filePrefix + logoFile));
				this.logo = new Logo(ToolsCommon.getInstance().getBytes(icon));		
			} catch (IOException ex) {
				ex.printStackTrace();
				this.logo = null;
			}
		}
	}
	public TierInitializer(Session session, Long idFacomManager) {
		super(session, idFacomManager);
	}
	
	public void start() throws Exception {
	}
	
	/**
	 * Returns null for a blank line, a postal code slot that is not an integer, or an empty city.
	 * Example: "12 r de la Paix 75002 Paris" gives address "12 Rue de la paix", postal code 75002,
	 * city "PARIS" and complement " ", the single space joining an empty BP and CEDEX.
	 */
	private Address createAddress(String line, String tierName) {
		if (line == null || line.trim().isEmpty()) {
			return null;
		}
		String[] lineResult = extractAddress(line);
		
		int postalCode = 0;
		try {
			postalCode = Integer.valueOf(lineResult[3]);
		} catch (NumberFormatException nfe) {
			LOG.info("(" + tierName + ") Postal Code not found: " + line);
			return null;
		}
		
		String streetNumber = lineResult[0];
		String streetType = lineResult[1]; 
		String streetName = lineResult[2]; 
		String city = lineResult[4];
		
		if (city == null || city.trim().isEmpty()) {
			LOG.info("(" + tierName + ") City not found : " + line);
			return null;
		}
		
		
		String bp = lineResult[5];
		String cedex = lineResult[6];
	
		streetType = streetTypeRefactor(streetType.toLowerCase());
		streetType = firstCharToUpperCaser(streetType);
		
		city = city.toUpperCase();
		
		StringBuilder builder = new StringBuilder();
		
		builder.append(streetNumber);
		builder.append(" ");
		builder.append(streetType);
		builder.append(" ");
		builder.append(streetName.toLowerCase());
		
		String addressName = builder.toString();
	   
		Address address = new Address();
		address.setAddress(addressName);
		
		address.setComplement(bp + " " + cedex);
		address.setCity(city);
		address.setPostalCode(postalCode);
		
		return address;
	}

	   // Returns {streetNumber, streetType, streetName, postalCode, city, bp, cedex}
	   public  String[] extractAddress(String address) {
	    // Hyphens next to a space and commas become spaces so they act as separators; a hyphen
	    // inside a word stays.
	    address = address.replaceAll(" -", " ");
	    address = address.replaceAll("- ", " ");
	    address = address.replaceAll(",", " ");
	    
	    String bp = extractBp(address);
	
	    address = address.replace(bp, "");
	    address = address.replaceAll("  ", " ");
	    
	    // Normalises "BP12" and "BP 12" alike to "BP 12".
	    bp = bp.replaceAll("BP", "BP ");
	    bp = bp.replaceAll("  ", " ");
	    
	    // Both spellings are upper-cased because extractCedex looks only for "CEDEX".
	    address = address.replaceAll("Cedex", "CEDEX");
	    address = address.replaceAll("cedex", "CEDEX");
	
	    String cedex = extractCedex(address);
	    address = address.replace(cedex, "");
	    address = address.trim();
	    
	    String[] words = address.split(" ");
	    
	    int wordsSize = words.length;
	    if (wordsSize == 0) {
	    	return new String[] {"", "", "", "", "", bp, cedex};
	    } else if (wordsSize == 1) {
	    	return new String[] {"", "", "", "", words[0], bp, cedex};
	    }
	    
	    int startNumber = 0;
	    String streetNumber = "";
	    String postalCode = "";
	   
	    String city = "";
	    try {
	    	Integer streetNumberOrPostalCode = Integer.valueOf(words[startNumber]); 
	    	// A first number below 1000 is the street number.
	    	if (streetNumberOrPostalCode < 1000) {
	    		streetNumber = streetNumberOrPostalCode.toString();
	    		startNumber++;
	    	} else {
	    		StringBuilder cityTmp = new StringBuilder();
	    		boolean otherPostalCodeFind = false;
	    	
	    		// A larger first number with no other number after it is the postal code and the
	    		// rest is the city: "75002 Paris" gives postal code "75002" and city "Paris " with
	    		// the trailing space the loop appends. If another number follows, it is kept as
	    		// the street number instead.
	    		for (int i = 1; i < words.length; i++) {
	    			String  word = words[i];
	    			try {
	    				Integer.valueOf(word);
	    				otherPostalCodeFind = true;
	    			} catch (NumberFormatException nfe) {}
	    			cityTmp.append(word);
	    			cityTmp.append(" ");
	    			
				}
	    		if (!otherPostalCodeFind) {
	    			return new String[] {"", "", "", streetNumberOrPostalCode.toString(), cityTmp.toString(), bp, cedex};
	    		}
	    		
	    		streetNumber = streetNumberOrPostalCode.toString();
    			startNumber++;
	    	}	    	
	    } catch (NumberFormatException nfe) {
	    	streetNumber = "";
	    }
	    
	    // The next word is the street type. If it is the last word, it comes back in the city slot
	    // and the street number in the postal code slot, so "12 Paris" gives postal code "12" and
	    // city "Paris".
	    String streetType = words[startNumber++];
	    if (startNumber >= wordsSize) {
    		return new String[] {"", "", "", streetNumber, streetType, bp, cedex};
    	}
	    
	    StringBuilder streetName = new StringBuilder();
	    
	    // A third word that is a number of 1000 or more with no number after it is the postal
	    // code; anything else starts the street name.
	    String postalCodeOrStreetName = words[startNumber++];
	    try {
	    	Integer tmpPostalCode = Integer.valueOf(postalCodeOrStreetName);
    		boolean otherPostalCodeFind = false;
    	
    		for (int i = startNumber; i < words.length; i++) {
    			String  word = words[i];
    			try {
    				Integer.valueOf(word);
    				otherPostalCodeFind = true; break;
    			} catch (NumberFormatException nfe) {
    				
    			}
    		}
    		if (!otherPostalCodeFind && tmpPostalCode >= 1000) {
    			postalCode = tmpPostalCode.toString();
    		} else {
	    		streetName.append(postalCodeOrStreetName);
    		}
	    } catch (NumberFormatException nfe) {
    		streetName.append(postalCodeOrStreetName);
	    	
	    }
	    // When the third word was the last, street type and name are returned together in the city
	    // slot.
	    if (startNumber >= wordsSize) {
    		return new String[] {"", "", "", postalCode, streetType + " " + streetName, bp, cedex};
    	}
	    	    
	    // While the postal code is unknown, words join the street name unless they are a number of
	    // 1000 or more with no other number before a CEDEX word; that number becomes the postal
	    // code and the words after it the city. Once the postal code is known, the current word
	    // starts the city.
	    for (int i = startNumber; i < words.length; i++) {
	    	String tempStreeName = words[i];
	    	try {
	    		StringBuilder cityBuilder;
	    		if (postalCode ==null || postalCode.isEmpty()) {
	    			Integer tmpPostalCode = Integer.valueOf(tempStreeName);
	    			if (tmpPostalCode < 1000) {
	    				streetName.append(" ");
	    	    		streetName.append(tempStreeName);
	    	    		continue;
	    			}
	    			boolean otherPostalCodeFind = false;
	    	    	
		    		for (int y = i + 1; y < words.length; y++) {
		    			String  word = words[y];
		    			if (word.equalsIgnoreCase("CEDEX")) {
		    				break;
		    			}
		    			try {
		    				Integer.valueOf(word);
		    				otherPostalCodeFind = true; break;
		    			} catch (NumberFormatException nfe) {
		    				
		    			}
		    		}
		    		if (otherPostalCodeFind) {
		    			streetName.append(" ");
		    			streetName.append(tempStreeName);
		    			continue;
		    		} else {
		    			
		    			postalCode = tmpPostalCode.toString();
		    			// ++i moves to the city's first word and the i++ below moves past it, so
		    			// the inner loop appends only the words after it.
		    			int tmpI = ++i;
		    			if (tmpI < words.length) {
		    				cityBuilder = new StringBuilder(words[tmpI]);
		    			} else {
		    				cityBuilder = new StringBuilder();
		    			}
		    		}
	    		} else {
	    			cityBuilder = new StringBuilder(tempStreeName);
	    		}
	    		i++;
	    		for (int j = i; j < words.length; j++) {
	    			
	    			cityBuilder.append(" ");
	    			cityBuilder.append(words[j]);
				}
	    		city = cityBuilder.toString();
	    		break;
	    	} catch (NumberFormatException nfe) {
	    		streetName.append( " ");
	    		streetName.append(tempStreeName);
	    	}
		}
	    
	    return new String[] {streetNumber, streetType, streetName.toString(), postalCode, city, bp, cedex};
	  }
	   /**
	    * Takes "BP" up to the next space found from three characters on, so the number after "BP "
	    * stays with it: "BP 12 Paris" gives "BP 12". Returns empty when there is no "BP".
	    */
	   private String extractBp(String address) {
		   int bpIndex = address.indexOf("BP");
		   if (bpIndex < 0) {return "";}
		   int bpIndexEnd = address.indexOf(" ", bpIndex + 3);
		   if (bpIndexEnd < 0) { bpIndexEnd = address.length(); }
		   return address.substring(bpIndex, bpIndexEnd).trim();
	   }
	   
	   /**
	    * Same rule for "CEDEX", searching for the end from six characters on, so "CEDEX 08" is
	    * kept whole.
	    */
	   private String extractCedex(String address) {
		   int cedexIndex = address.indexOf("CEDEX");
		   if (cedexIndex < 0) {return "";}
		   int cedexIndexEnd = address.indexOf(" ", cedexIndex + 6);
		   if (cedexIndexEnd < 0) { cedexIndexEnd = address.length(); }
		   return address.substring(cedexIndex, cedexIndexEnd).trim();
	   }
	   
	   /**
	    * Abbreviations matched case-insensitively by streetTypeRefactor; a type not listed is
	    * returned unchanged.
	    */
	   private final String[][] streetTypesRefactor = {{"r", "rue"}, {"av", "avenue"}, {"rte", "route"}, {"pl", "place"}};
	   private String streetTypeRefactor(String streetType) {
		 for (String[] streetTypeRefactor  : streetTypesRefactor) {
			if ( streetTypeRefactor[0].equalsIgnoreCase(streetType)) {
				return streetTypeRefactor[1];
			}
				 
		}
		 return streetType;
	   }
	   /**
	    * Upper-cases only the first character; null and empty values are returned as they are.
	    */
	   private String firstCharToUpperCaser(String value) {
		   if (value != null && value.length() > 0) {
			   return Character.toUpperCase(value.charAt(0)) + value.substring(1, value.length());
		   }
		   return value;
	   }

}
