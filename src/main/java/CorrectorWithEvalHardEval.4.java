import edu.berkeley.nlp.lm.NgramLanguageModel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;

public class CorrectorWithEvalHardEval {

	NgramLanguageModel<String> lm;
	ArrayList<String> stopWords;
	
	// Scans the first line of the text in five-word windows, scores candidate replacement words for each
	// position with frequency counts and the language model, and collects accepted suggestions by word index.
	public HashMap<Integer, ArrayList<String>> runCorrector(String text){
	    	
	    	try{
		   	Scanner s = new Scanner(text);
		    	long startTime;
		   	HashMap<Integer,  ArrayList<String>> suggestions = new HashMap<Integer,  ArrayList<String>> () ;
		   	while(s.hasNext()){
					
			    	startTime = System.currentTimeMillis();
			    	String line = s.nextLine();
			    	
			    	System.out.println("-------------------------LMDP--------------------------");
			    	
			    	line = line.toLowerCase();
			    	
			    	//Get five-grams
	    			ArrayList<String> fivegrams = new ArrayList<String>();
	    			String[] split = line.split(" ");
	    			for(int i=0; i<split.length-4; i++){
					String fivegram ="";
					for(int j=i;j<5+i && j<split.length;j++){
					    fivegram+=split[j]+" ";
					}
					fivegram = fivegram.substring(0,fivegram.length()-1);
					if (!fivegrams.contains(fivegram)){
					    fivegrams.add(fivegram);
					}
				
		   	 	}
			    	Iterator<String> itfive = fivegrams.iterator();
			    	int ngramCount=0;
			    	
			    	//Language score of the original sentence
	    			List<String> list =  Arrays.asList(line.trim().split("\\s+"));
	    			float logProb = this.lm.scoreSentence(list);
			  
			    	while(itfive.hasNext()){
					
					String ngram = itfive.next();
					
					//Get confusing set of each window (complexity)
					ArrayList<String> firstWordConfList = FirstWord(ngram);
					ArrayList<String> secondWordConfList = SecondWord(ngram);
					ArrayList<String> thirdWordConfList = ThirdWord(ngram);
					ArrayList<String> fourthWordConfList = FourthWord(ngram);
					ArrayList<String> fifthWordConfList = FifthWord(ngram);
					
					String[] splitNgram=ngram.split(" ");
					//first iteration (beginning of the sentence)
					if (ngramCount==0){
					    //Get Frequency of the ngram (complexity)
					    int frequencyOfNgram=getFrequencyOfNgram1stWord(ngram,5)*10+
					    		     getFrequencyOfNgram1stWord(ngram,4)*5+
					    		     getFrequencyOfNgram1stWord(ngram,3)*1;
					    Iterator<String> it1 = firstWordConfList.iterator();
					    while (it1.hasNext()){
						String word = it1.next();
						
						//Candidate ngram
						String testNgram =word+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
						 
						//Get Frequency of the new ngram
					    	int freq = getFrequencyOfNgram1stWord(testNgram,5)*10+
					    		   getFrequencyOfNgram1stWord(testNgram,4)*5+
					    		   getFrequencyOfNgram1stWord(testNgram,3)*1;
						
					    	if (freq > frequencyOfNgram){
					    		//Get the new sentence by replacing the word and check grammar
					    		String[] sentenceSplit = line.split(" ");
				    			String sentenceTest="";
							for (int i=0;i<sentenceSplit.length;i++){
							    if (i==ngramCount){
								sentenceTest+=word+" ";
							    }else{
								sentenceTest+=sentenceSplit[i]+" ";
							    }
							}
							sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);
				 			
				 			boolean check = true;
				 			
				    			//Language score of the new sentence
			    	  			List<String> testList =  Arrays.asList(sentenceTest.trim().split("\\s+"));
			    	  			float logProbCand = this.lm.scoreSentence(testList); 
			    	  			
				    	  		if (stopWords.contains(word) && logProbCand<logProb) 
				    	  			check = false;
				    	  		if(check && grammarCheck(sentenceTest, ngramCount)) 
								{
				    	  			//Save confusing word to list
									ArrayList<String> sug= suggestions.get(new Integer(ngramCount));
								 	if (sug == null) sug = new ArrayList<String>();   									    			
								 	if (!sug.contains(word)) {
								 		sug.add(word);
								 	} 	
								 	suggestions.put(new Integer(ngramCount),sug);
								}
				   		}
					    }
					    
					    
					    //Get Frequency of the ngram
					    frequencyOfNgram=getFrequencyOfNgram2ndWord(ngram,5)*10+
					    		     getFrequencyOfNgram2ndWord(ngram,4)*5+
					    		     getFrequencyOfNgram2ndWord(ngram,3)*1;
					    Iterator<String> it2 = secondWordConfList.iterator();
					    
					    while (it2.hasNext()){
						String word = it2.next();
						String testNgram = split[0]+" "+word+" "+splitNgram[2]+" "+splitNgram[3]+" "+splitNgram[4];
						 
						//Get Frequency of the new ngram
					    	int freq = getFrequencyOfNgram2ndWord(testNgram,5)*10+
					    		   getFrequencyOfNgram2ndWord(testNgram,4)*5+
					    		   getFrequencyOfNgram2ndWord(testNgram,3)*1;
						
					    	if (freq > frequencyOfNgram){
					    		//Get the new sentence by replacing the word and check grammar
					    		String[] sentenceSplit = line.split(" ");
				    			String sentenceTest="";
							for (int i=0;i<sentenceSplit.length;i++){
							    if (i==ngramCount+1){
								sentenceTest+=word+" ";
							    }else{
								sentenceTest+=sentenceSplit[i]+" ";
							    }
							}
							sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);
							
							//Language score of the new sentence
				    	  			List<String> testList =  Arrays.asList(sentenceTest.trim().split("\\s+"));
				    				float logProbCand = this.lm.scoreSentence(testList);
							  
				    				boolean check = true;
				    				if (stopWords.contains(word) && logProbCand<logProb) 
				    	  				check = false;
				    				if(check && grammarCheck(sentenceTest, ngramCount+1)) 
									{
				    	  					//Save confusing word to list
										ArrayList<String> sug= suggestions.get(new Integer(ngramCount+1));
										if (sug == null) sug = new ArrayList<String>();
										
										if (!sug.contains(word)) {
											sug.add(word);
										}
										suggestions.put(new Integer(ngramCount+1),sug);
									}
				   			}
					    }
					}
					    
					    //Get Frequency of the ngram
					    int frequencyOfNgram=getFrequencyOfNgram3rdWord(ngram,5)*10+
					    		     getFrequencyOfNgram3rdWord(ngram,4)*5+
					    		     getFrequencyOfNgram3rdWord(ngram,3)*1;
					    Iterator<String> it3 = thirdWordConfList.iterator();
					    while (it3.hasNext()){
						String word = it3.next();
						String testNgram =splitNgram[0]+" "+splitNgram[1]+" "+word+" "+splitNgram[3]+" "+splitNgram[4];
				 
						//Get Frequency of the new ngram
					    	int freq = getFrequencyOfNgram3rdWord(testNgram,5)*10+
					    	           getFrequencyOfNgram3rdWord(testNgram,4)*5+
					    	           getFrequencyOfNgram3rdWord(testNgram,3)*1;
					    
			   		 	if (freq > frequencyOfNgram){
			   		 		
			   		 		//Get the new sentence by replacing the word and check grammar
					    		String[] sentenceSplit = line.split(" ");
				    			String sentenceTest="";
							for (int i=0;i<sentenceSplit.length;i++){
							    if (i==ngramCount+2){
								sentenceTest+=word+" ";
							    }else{
								sentenceTest+=sentenceSplit[i]+" ";
							    }
							}
							sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);
							 
							//Language score of the new sentence
				    	  			List<String> testList =  Arrays.asList(sentenceTest.trim().split("\\s+"));
				    				float logProbCand = this.lm.scoreSentence(testList);
				    	  
				    				boolean check = true;
				    				if (stopWords.contains(word) && logProbCand<logProb) 
				    	  				check = false;
				    				if(check && grammarCheck(sentenceTest, ngramCount+2)) 
									{
						    			//Save confusing word to list
										ArrayList<String> sug= suggestions.get(new Integer(ngramCount+2));
										if (sug == null) sug = new ArrayList<String>();
						    	  			    															
										if (!sug.contains(word)) {
											sug.add(word);
										}
										suggestions.put(new Integer(ngramCount+2),sug);
									}
			   				}
					    }
					    
					//last iteration (end of the sentence)
					if (ngramCount==fivegrams.size()-1){
		    			//Get Frequency of the ngram
					    frequencyOfNgram=getFrequencyOfNgram4thWord(ngram,5)*10+
			    		     getFrequencyOfNgram4thWord(ngram,4)*5+
			    		     getFrequencyOfNgram4thWord(ngram,3)*1;
					    Iterator<String> it4 = fourthWordConfList.iterator();
					    while (it4.hasNext()){
			   			String word = it4.next();
			   			String testNgram =splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+word+" "+splitNgram[4];
				 
			   			//Get Frequency of the new ngram
			   			int freq = getFrequencyOfNgram4thWord(testNgram,5)*10+
			   			getFrequencyOfNgram4thWord(testNgram,4)*5+
			   			getFrequencyOfNgram4thWord(testNgram,3)*1;
					    	if (freq > frequencyOfNgram){
						 		
					    		//Get the new sentence by replacing the word and check grammar
					    		String[] sentenceSplit = line.split(" ");
				    			String sentenceTest="";
							for (int i=0;i<sentenceSplit.length;i++){
							    if (i==ngramCount+3){
								sentenceTest+=word+" ";
							    }else{
								sentenceTest+=sentenceSplit[i]+" ";
							    }
							}
							sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);
							 
							//Language score of the new sentence					    	  			
				    	  			List<String> testList =  Arrays.asList(sentenceTest.trim().split("\\s+"));
				    				float logProbCand = this.lm.scoreSentence(testList);
				    	  	 			
				    	  			boolean check = true;
				    	  			if (stopWords.contains(word) && logProbCand<logProb) 
					    	  				check = false;  			
				    	  			if(check && grammarCheck(sentenceTest, ngramCount+3)) 
								{
				    	  					
				    	  				//Save confusing word to list
										ArrayList<String> sug= suggestions.get(new Integer(ngramCount+3));
										if (sug == null) sug = new ArrayList<String>();
						    																															
										if (!sug.contains(word)) {
											sug.add(word);
										}
										suggestions.put(new Integer(ngramCount+3),sug);
								}	
					    		}
					    }
					    
					    //Get Frequency of the ngram
					    frequencyOfNgram=getFrequencyOfNgram5thWord(ngram,5)*10+
			    		     getFrequencyOfNgram5thWord(ngram,4)*5+
			    		     getFrequencyOfNgram5thWord(ngram,3)*1;
					    Iterator<String> it5 = fifthWordConfList.iterator();
					    while (it5.hasNext()){
			   			String word = it5.next();
			   			String testNgram =splitNgram[0]+" "+splitNgram[1]+" "+splitNgram[2]+" "+splitNgram[3]+" "+word;
				 
			   			//Get Frequency of the new ngram
			   			int freq = getFrequencyOfNgram5thWord(testNgram,5)*10+
			   			getFrequencyOfNgram5thWord(testNgram,4)*5+
			   			getFrequencyOfNgram5thWord(testNgram,3)*1;
					    	if (freq > frequencyOfNgram){
					 		
					    		//Get the new sentence by replacing the word and check grammar
					    		String[] sentenceSplit = line.split(" ");
				    			String sentenceTest="";
							for (int i=0;i<sentenceSplit.length;i++){
							    if (i==ngramCount+4){
								sentenceTest+=word+" ";
							    }else{
								sentenceTest+=sentenceSplit[i]+" ";
							    }
							}
							sentenceTest=sentenceTest.substring(0,sentenceTest.length()-1);
							 
							//Language score of the new sentence
				    	  			List<String> testList =  Arrays.asList(sentenceTest.trim().split("\\s+"));
				    				float logProbCand = this.lm.scoreSentence(testList);
				    	  			
				    				boolean check = true;
				    				if (stopWords.contains(word) && logProbCand<logProb) 
				    	  				check = false;
				    				
				    	  			if(check && grammarCheck(sentenceTest, ngramCount+4)) 
								{
				    	  					
				    	  				//Save confusing word to list
										ArrayList<String> sug= suggestions.get(new Integer(ngramCount+4));
										if (sug == null) sug = new ArrayList<String>();
						    																				
										if (!sug.contains(word)) {
											sug.add(word);
										}
										suggestions.put(new Integer(ngramCount+4),sug);
									}
					    		}
					    }
					   	
					   }
					   
					   ngramCount++;
			    	}
		   		 
		    		long endTime = System.currentTimeMillis();
		    		
		    		System.out.println(suggestions);
		    		return suggestions;
		    }
		    s.close();
		   }catch(Exception e){
		    	e.printStackTrace();
		   }
		   return null;
		}
}
